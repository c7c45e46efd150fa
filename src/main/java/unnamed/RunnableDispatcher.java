/*
 * Runs one of three deferred actions chosen by the kind given at construction. The int field is
 * named focusChange, but only kind 0 treats it as an audio focus change; kind 1 passes it to
 * AppInfo.update, and other kinds pass it to the side sheet behaviour. For kind 0 it updates the
 * audio focus manager's state and tells the session's playback engine about the change when a
 * session exists.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RunnableDispatcher implements Runnable {
   public final int kind;
   public final Object target;
   /**
    * Only kind 0 reads this as an audio focus change; the other kinds pass it on as a plain int.
    */
   public final int focusChange;

   public RunnableDispatcher(Object target, int focusChange, int kind) {
      this.kind = kind;
      this.target = target;
      this.focusChange = focusChange;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0: {
         AudioFocusManager manager = ((AudioFocusCallbackHolder) this.target).audioFocusManager;
         int focusChange = this.focusChange;
         // -3: transient loss with ducking, -2: transient loss, -1: loss, 1: gain
         if (focusChange == -3 || focusChange == -2) {
            // A ducking loss (-3) only sets state 3 and leaves playback alone; a transient loss
            // (-2) first updates the engine with 0 and then sets state 2.
            if (focusChange != -2) {
               manager.setFocusState(3);
            } else {
               MediaSession session = manager.session;
               if (session != null) {
                  PlaybackEngine engine = session.engine;
                  boolean shouldPlay = engine.shouldPlay();
                  // The last argument is 2 when the engine wants to play and 1 otherwise;
                  // shouldPlay is read once, so both arguments agree.
                  engine.updatePlayback(0, shouldPlay, shouldPlay ? 2 : 1);
               }
               manager.setFocusState(2);
            }
         } else if (focusChange == -1) {
            MediaSession session = manager.session;
            if (session != null) {
               PlaybackEngine engine = session.engine;
               boolean shouldPlay = engine.shouldPlay();
               engine.updatePlayback(-1, shouldPlay, shouldPlay ? 2 : 1);
            }
            // On permanent loss the engine is updated with -1 before focus is abandoned.
            manager.abandonFocus();
         } else if (focusChange == 1) {
            // On gain the state is set first, then the engine is updated with 1 and a fixed last
            // argument of 1.
            manager.setFocusState(1);
            MediaSession session = manager.session;
            if (session != null) {
               PlaybackEngine engine = session.engine;
               engine.updatePlayback(1, engine.shouldPlay(), 1);
            }
         } else {
            // Any other value is only warned about; the focus state and playback stay unchanged.
            Config.warn(38, focusChange, "Unknown focus change type: ", "AudioFocusManager");
         }
         return;
      }
      case 1:
         ((AppInfo) this.target).update(this.focusChange);
         return;
      default: {
         SideSheetBehavior behavior = (SideSheetBehavior) this.target;
         View sheet = (View) behavior.u.get();
         // Does nothing when u yields no view; otherwise z gets the view, the stored int and
         // false.
         if (sheet != null) {
            behavior.z(sheet, this.focusChange, false);
         }
         return;
      }
      }
   }
}
