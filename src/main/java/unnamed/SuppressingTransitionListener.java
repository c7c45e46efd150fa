/*
 * Keeps the scene root's layout suppressed during a transition: pause and cancel lift suppression,
 * and resume restores it. End lifts it unless a cancel already did, then passes this listener to
 * transition.v.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class SuppressingTransitionListener extends TransitionListenerBase {
   public final ViewGroup sceneRoot;
   public boolean suppressed;
   public SuppressingTransitionListener(ViewGroup scene) {
      this.suppressed = false;
      this.sceneRoot = scene;
   }

   @Override
   public final void onTransitionCancel() {
      AccessRepository.suppressLayout(this.sceneRoot, false);
      // Remembered so that onTransitionEnd does not lift suppression a second time.
      this.suppressed = true;
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      if (!this.suppressed) {
         AccessRepository.suppressLayout(this.sceneRoot, false);
      }

      transition.v(this);
   }

   @Override
   public final void onTransitionPause() {
      AccessRepository.suppressLayout(this.sceneRoot, false);
   }

   @Override
   public final void onTransitionResume() {
      AccessRepository.suppressLayout(this.sceneRoot, true);
   }
}
