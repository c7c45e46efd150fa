/*
 * ConstraintLayout that gives every child a freshly generated id as it is added, so children built
 * in code can be addressed by a ConstraintSet. editConstraints copies the current constraints of
 * all children, lets the caller's block modify that copy, then applies it back to this layout.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutParamsFactory;
import unnamed.ObjectFunction;
import unnamed.ViewConstraintSet;

public class SyncConstraintLayout extends ConstraintLayout {
    public SyncConstraintLayout(Context context) {
        super(context);
    }

    public SyncConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(params, "params");
        // Any id the child already had is replaced; ConstraintSet.clone needs every child to carry
        // an id, which this guarantees.
        child.setId(LayoutParamsFactory.generateViewId());
        super.addView(child, index, params);
    }

    public final void editConstraints(ObjectFunction block) {
        ConstraintSet constraintSet = new ViewConstraintSet();
        // Cloning first means the block edits the layout's existing constraints rather than a
        // blank set.
        constraintSet.clone(this);
        block.invoke(constraintSet);
        constraintSet.applyTo(this);
    }
}
