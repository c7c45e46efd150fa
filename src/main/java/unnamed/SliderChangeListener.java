/*
 * Seek bar listener used two ways, picked by the constructor: kind 0 writes the brightness value
 * as formatted text into a TextView, and kind 1 drives route volume for an
 * androidx.mediarouter.app.d owner. In kind 1, user drags set the tagged route's volume, touch
 * start records that route in Q and cancels the pending action, and touch stop posts the action on
 * O again 500 ms later.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
   public final int kind;
   public final Object owner;
   public final Object target;

   public SliderChangeListener(BackgroundSettingsFragment backgroundSettingsFragment, TextView textView) {
      this.kind = 0;
      this.owner = backgroundSettingsFragment;
      this.target = textView;
   }

   public SliderChangeListener(androidx.mediarouter.app.d dVar) {
      this.kind = 1;
      this.owner = dVar;
      // Created once and reused, so removeCallbacks cancels the very instance that postDelayed
      // scheduled.
      this.target = new DeferredAction(this, 24);
   }

   private void onDragStart(SeekBar seekBar) {}

   private void onDragStop(SeekBar seekBar) {}

   @Override
   public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
      switch (this.kind) {
         case 0:
            BackgroundSettingsFragment backgroundSettingsFragment = (BackgroundSettingsFragment) this.owner;
            String text = backgroundSettingsFragment.getStringFormatted(R.string.brightness_pattern, new Object[]{i});
            ((TextView) this.target).setText(text);
            return;
         default:
            // Only user-made changes reach the route; progress set from code is ignored.
            if (z) {
               MediaRoute tag = (MediaRoute) seekBar.getTag();
               int i2 = androidx.mediarouter.app.d.t0;
               tag.setVolume(i);
               return;
            }
            return;
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      switch (this.kind) {
         case 0:
            return;
         default:
            androidx.mediarouter.app.d dVar = (androidx.mediarouter.app.d) this.owner;
            // A pending action is cancelled only if a route was already recorded.
            if (dVar.Q != null) {
               dVar.O.removeCallbacks((DeferredAction) this.target);
            }
            dVar.Q = (MediaRoute) seekBar.getTag();
            return;
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      switch (this.kind) {
         case 0:
            return;
         default:
            ((androidx.mediarouter.app.d) this.owner).O.postDelayed((DeferredAction) this.target, 500L);
            return;
      }
   }
}
