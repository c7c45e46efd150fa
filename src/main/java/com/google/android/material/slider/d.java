/*
 * Exposes each thumb value of a slider as a virtual accessibility node whose id is the value's
 * index. A touch point resolves to an index through the per-index bounds that the slider's y
 * computes. Node building reads the slider's values to add range info, available actions and a
 * spoken description. Scroll and set-progress actions write the new value through the slider's w
 * and redraw on success. All bounds go into one shared Rect, r, which every method reuses.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppInfo;
import unnamed.NodeAction;
import unnamed.NodeInfoWrapper;
import unnamed.VirtualViewHelper;

public final class d extends VirtualViewHelper {
    public final BaseSlider q;
    /**
     * Scratch rectangle shared by hit testing and node building; its content is valid only right
     * after y fills it.
     */
    public final Rect r = new Rect();

    public d(BaseSlider slider) {
        super(slider);
        this.q = slider;
    }

    @Override
    public final int n(float x, float y) {
        // Returns the first index whose bounds contain the point, so overlapping thumbs resolve to
        // the lower index; -1 means no virtual node was hit.
        for (int i = 0; i < this.q.k().size(); i++) {
            Rect rect = this.r;
            this.q.y(i, rect);
            if (rect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void o(ArrayList list) {
        // Virtual view ids are the value indexes 0 to size-1.
        for (int i = 0; i < this.q.k().size(); i++) {
            list.add(Integer.valueOf(i));
        }
    }

    @Override
    public final boolean s(int index, int action, Bundle arguments) {
        BaseSlider baseSlider = this.q;
        if (!baseSlider.isEnabled()) {
            return false;
        }
        int n0 = BaseSlider.n0;
        float step = baseSlider.S;
        // 8192 and 4096 are AccessibilityNodeInfo's scroll backward and scroll forward actions.
        if (action == 8192 || action == 4096) {
            // A step of 0 would divide by zero below, so 1 is used instead.
            if (step == 0.0f) {
                step = 1.0f;
            }
            // With more than 20 steps in range, one scroll moves by a proportionally larger amount.
            float stepCount = (baseSlider.O - baseSlider.N) / step;
            if (!(stepCount <= 20)) {
                step *= Math.round(stepCount / 20);
            }
            if (action == 8192) {
                step = -step;
            }
            // When n() is true the direction flips again, so backward and forward swap.
            if (baseSlider.n()) {
                step = -step;
            }
            // The new value is clamped to the slider's i() and j() bounds; if w rejects it, the
            // action reports failure and nothing is redrawn.
            if (!baseSlider.w(index, AppInfo.clamp(((Float) baseSlider.k().get(index)).floatValue() + step, baseSlider.i(), baseSlider.j()))) {
                return false;
            }
            baseSlider.z();
            baseSlider.postInvalidate();
            p(index);
            return true;
        }
        // Any action other than the two scrolls and set-progress is not handled.
        if (action != android.R.id.accessibilityActionSetProgress) {
            return false;
        }
        // Set-progress passes the given value straight to w, with no clamping or stepping here; a
        // missing argument makes the action fail.
        if (arguments != null && arguments.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
            float progress = arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
            int n0Again = BaseSlider.n0;
            if (baseSlider.w(index, progress)) {
                baseSlider.z();
                baseSlider.postInvalidate();
                p(index);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u(int index, NodeInfoWrapper node) {
        node.addAction(NodeAction.SET_PROGRESS);
        BaseSlider baseSlider = this.q;
        ArrayList values = baseSlider.k();
        float floatValue = ((Float) values.get(index)).floatValue();
        float min = baseSlider.i();
        float max = baseSlider.j();
        // Scroll actions are offered only while the slider is enabled, and only in the directions
        // where the value can still move.
        if (baseSlider.isEnabled()) {
            if (floatValue > min) {
                node.addActionId(8192);
            }
            if (floatValue < max) {
                node.addActionId(4096);
            }
        }
        // Type 1 is RangeInfo.RANGE_TYPE_FLOAT.
        AccessibilityNodeInfo.RangeInfo rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, floatValue);
        node.info.setRangeInfo(rangeInfo);
        node.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (baseSlider.getContentDescription() != null) {
            sb.append(baseSlider.getContentDescription());
            sb.append(",");
        }
        String formattedValue = baseSlider.e(floatValue);
        String valueLabel = baseSlider.getContext().getString(R.string.material_slider_value);
        String label = "";
        // With several values, the last index is labelled as the range end and index 0 as the
        // range start, and any index in between gets an empty label; a single value uses the
        // generic value label.
        if (values.size() > 1) {
            if (index == baseSlider.k().size() - 1) {
                label = baseSlider.getContext().getString(R.string.material_slider_range_end);
            } else if (index == 0) {
                label = baseSlider.getContext().getString(R.string.material_slider_range_start);
            }
        } else {
            label = valueLabel;
        }
        Locale locale = Locale.US;
        // Example: content description "Volume", one value and formatted value "40" give "Volume,"
        // followed by the value label, ", " and "40".
        sb.append(label + ", " + formattedValue);
        node.setContentDescription(sb.toString());
        Rect rect = this.r;
        // The node bounds come from the same y-computed rectangle as hit testing, so touch and
        // focus areas agree.
        baseSlider.y(index, rect);
        node.setBoundsInParent(rect);
    }
}
