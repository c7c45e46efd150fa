/*
 * Adapts androidx Transition objects to the untyped FragmentTransitionBase interface, so callers
 * pass plain Objects and each method casts them. Merging builds TransitionSets, and listeners and
 * epicenter callbacks are attached directly to the given transition. addTargets and updateTargets
 * recurse through TransitionSet children and change only leaf transitions, chosen by the contents
 * of their j and k lists.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;

public class TransitionImpl extends FragmentTransitionBase {

    @Override
    public final void addTarget(View view, Object object) {
        if (object != null) {
            ((Transition) object).b(view);
        }
    }

    @Override
    public final void addTargets(Object object1, ArrayList arrayList) {
        Transition transition = (Transition) object1;
        if (transition == null) {
            return;
        }

        // Sets are walked recursively so only leaves gain targets; a leaf receives every view in
        // arrayList only when both j and k are null or empty, otherwise it is left as is.
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int size = set.D.size();
            for (int index = 0; index < size; index++) {
                this.addTargets(index >= 0 && index < set.D.size() ? (Transition) set.D.get(index) : null, arrayList);
            }
        } else if (FragmentTransitionBase.isNullOrEmpty(transition.j) && FragmentTransitionBase.isNullOrEmpty(transition.k)) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                transition.b((View) arrayList.get(i));
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup viewGroup, Object object) {
        TransitionRunner.beginDelayedTransition(viewGroup, (Transition) object);
    }

    @Override
    public final boolean canHandle(Object object) {
        return object instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object object) {
        return object != null ? ((Transition) object).clone() : null;
    }

    @Override
    public final Object mergeTransitions(Object object1, Object object2, Object object3) {
        Transition transition = (Transition) object1;
        Transition transition1 = (Transition) object2;
        Transition transition2 = (Transition) object3;
        // The first two transitions go together into a set with K(1), or the one present is used
        // alone; a non-null third is then added beside them in an outer set, so all three give
        // set(set(a, b), c) and only the third gives set(c).
        if (transition != null && transition1 != null) {
            TransitionSet set = new TransitionSet();
            set.H(transition);
            set.H(transition1);
            set.K(1);
            transition = set;
        } else if (transition == null) {
            if (transition1 != null) {
                transition = transition1;
            } else {
                transition = null;
            }
        }

        if (transition2 != null) {
            TransitionSet set = new TransitionSet();
            if (transition != null) {
                set.H(transition);
            }
            set.H(transition2);
            return set;
        }
        return transition;
    }

    @Override
    public final Object mergeTransitionsTogether(Object object1, Object object2, Object object3) {
        // Always returns a set, empty when all three are null, holding the given transitions in
        // argument order.
        TransitionSet set = new TransitionSet();
        if (object1 != null) {
            set.H((Transition) object1);
        }

        if (object2 != null) {
            set.H((Transition) object2);
        }

        if (object3 != null) {
            set.H((Transition) object3);
        }

        return set;
    }

    @Override
    public final void addTransitionListener(Object object, View view, ArrayList arrayList) {
        ((Transition) object).a(new TargetListener(view, arrayList));
    }

    @Override
    public final void scheduleListeners(Object object1, Object object2, ArrayList arrayList1, Object object3, ArrayList arrayList2, Object object4, ArrayList arrayList3) {
        ((Transition) object1).a(new ScheduleListener(this, object2, arrayList1, object3, arrayList2, object4, arrayList3));
    }

    @Override
    public final void setEpicenterFromView(View view, Object object) {
        // A null view leaves the epicenter unchanged; otherwise the view's screen bounds are
        // measured now and fixed in the callback, so later moves of the view are not reflected.
        if (view != null) {
            Transition transition = (Transition) object;
            Rect rect = new Rect();
            FragmentTransitionBase.getBoundsOnScreen(view, rect);
            transition.A(new RectEpicenterCallback(0, rect));
        }
    }

    @Override
    public final void setEpicenterRect(Object object, Rect rect) {
        if (object != null) {
            ((Transition) object).A(new RectEpicenterCallback(1, rect));
        }
    }

    @Override
    public final void setTransitionTargets(Object object, View view, ArrayList views) {
        // object must be a TransitionSet or the cast throws. Its k list is rebuilt from the
        // transitioning views under each entry of views, plus view itself; view is also appended
        // to views, and the enlarged list is passed to every leaf through addTargets.
        Transition transition = (TransitionSet) object;
        ArrayList targets = transition.k;
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            FragmentTransitionBase.captureTransitioningViews((View) views.get(i), targets);
        }

        targets.add(view);
        views.add(view);
        this.addTargets(transition, views);
    }

    @Override
    public final void replaceTargets(Object object, ArrayList oldTargets, ArrayList newTargets) {
        // A null object is ignored; k is replaced by newTargets before updateTargets recurses
        // through the set.
        Transition transition = (TransitionSet) object;
        if (transition != null) {
            ArrayList targets = transition.k;
            targets.clear();
            targets.addAll(newTargets);
            this.updateTargets(transition, oldTargets, newTargets);
        }
    }

    @Override
    public final Object wrapInSet(Object itemObj) {
        if (itemObj == null) {
            return null;
        }
        TransitionSet set = new TransitionSet();
        set.H((Transition) itemObj);
        return set;
    }

    /**
     * Leaves with a non-empty j are skipped. A leaf is retargeted only when k has the same size as
     * oldTargets and contains them all, so k = [A, B] with old [B, A] qualifies but [A, B, C] does
     * not. b is called for each new target before w is called for each old one, last first, and a
     * null newTargets adds nothing.
     */
    public final void updateTargets(Object object, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition) object;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int size = set.D.size();
            for (int i = 0; i < size; i++) {
                this.updateTargets(i >= 0 && i < set.D.size() ? (Transition) set.D.get(i) : null, oldTargets, newTargets);
            }
        } else if (FragmentTransitionBase.isNullOrEmpty(transition.j)) {
            ArrayList targets = transition.k;
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                int newCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < newCount; i++) {
                    transition.b((View) newTargets.get(i));
                }
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.w((View) oldTargets.get(i));
                }
            }
        }
    }

}
