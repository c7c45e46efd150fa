/*
 * Applies a time-cycle value as the target view's progress on each animation step. A MotionLayout
 * target is set directly, and other views through a reflective setProgress(float) lookup.
 * reflectionFailed remembers a missing method, so later calls on this instance return false
 * without looking again.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewProgressTimeCycle extends TimeCycleBase {
    public boolean reflectionFailed;

    @Override
    public boolean applyValue(float currentCycleProgress, long currentPlayTime, CycleCache viewSpline, View target) {
        if (target instanceof MotionLayout) {
            ((MotionLayout) target).setProgress(computeValue(currentCycleProgress, currentPlayTime, viewSpline, target));
            return shouldContinue;
        }
        if (this.reflectionFailed) {
            return false;
        }
        Method setProgress = null;
        try {
            // The lookup repeats on each call and only its absence is remembered; the first miss
            // still returns shouldContinue.
            setProgress = target.getClass().getMethod("setProgress", Float.TYPE);
        } catch (NoSuchMethodException e) {
            this.reflectionFailed = true;
        }
        if (setProgress == null) {
            return shouldContinue;
        }
        try {
            setProgress.invoke(target, Float.valueOf(computeValue(currentCycleProgress, currentPlayTime, viewSpline, target)));
            return shouldContinue;
        } catch (IllegalAccessException e) {
            Log.e("ViewTimeCycle", "unable to setProgress", e);
            return shouldContinue;
        } catch (InvocationTargetException e) {
            Log.e("ViewTimeCycle", "unable to setProgress", e);
            return shouldContinue;
        }
    }
}
