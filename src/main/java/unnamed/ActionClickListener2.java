/*
 * Turns a click on the advanced preferences screen into one action, fixed per listener by kind.
 * Kind 0 shows a cleanup dialog sized by the owner's journal size task. Kind 1 opens the
 * power-user preferences screen. Kinds 2 and 3 open the storages screen with its dialog skipped.
 * Any other kind opens a single-choice language dialog. Every branch reaches the screen through
 * the owner's activity field at click time.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.ui.fragment.PowerUserPreferencesFragment;
import com.ralvovio.synccore.PowerUserPreference;
import com.ralvovio.sync.ui.fragment.StoragesFragment;

import java.util.Arrays;
import java.util.Locale;

public final class ActionClickListener2 implements View.OnClickListener {
   public final AdvancedPreferencesFragment owner;
   /**
    * Values 0 to 3 select fixed actions; any other value falls through to the language dialog.
    */
   public final int kind;

   public ActionClickListener2(AdvancedPreferencesFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         AdvancedPreferencesFragment screen = this.owner;
         CalculateJournalsSizeTask state = screen.sizeTask;
         // Only status 3 (the size is known) offers this dialog; other states ignore the click.
         if (state.status != 3) {
            return;
         }

         final long size = state.totalSize;
         final FragmentHostActivity host = screen.activity;
         AlertDialog.Builder builder = new AlertDialog.Builder(host);
         String message;
         // A size of 0 or below shows only the no-files message and an OK button with a null
         // listener, which just closes the dialog. A size above 0 shows the formatted size, a
         // cancel button and a cleanup button wired to DialogActionListener kind 2.
         if (size > 0L) {
            Locale locale = Locale.US;
            message = screen.getString(R.string.cleanup_confirmation) + " (" + FormatUtils.formatSize(size) + ")";
         } else {
            message = screen.getString(R.string.no_files_to_cleanup);
         }

         builder.setMessage(message);
         if (size > 0L) {
            builder.setNegativeButton(R.string.cancel, null);
         }

         DialogActionListener listener;
         if (size > 0L) {
            listener = new DialogActionListener(this, 2);
         } else {
            listener = null;
         }

         builder.setPositiveButton(size > 0L ? R.string.cleanup : R.string.ok, listener);
         builder.show();
         return;
      }
      case 1: {
         FragmentHostActivity host = this.owner.activity;
         PowerUserPreference[] preferences = AdvancedPreferencesFragment.POWER_USER_PREFERENCES;
         PowerUserPreferencesFragment fragment = new PowerUserPreferencesFragment(preferences);
         fragment.preferences = preferences;
         host.addFragmentToContainer(fragment, null, Config.nextRequestCode());
         return;
      }
      case 2: {
         Bundle arguments = new Bundle();
         // The storages screen gets EXTRA_SKIP_DIALOG set to true in its arguments; case 3 builds
         // the same bundle.
         arguments.putBoolean("EXTRA_SKIP_DIALOG", true);
         FragmentHostActivity host = this.owner.activity;
         ScreenFragment fragment = new StoragesFragment();
         int resultCode = Config.nextResultCode();
         // getClass() is called only for its side effect: a null host throws NullPointerException
         // here, before the fragment is touched.
         host.getClass();
         // Cases 2 and 3 differ only in this requestCode, 3 here and 4 below.
         fragment.requestCode = 3;
         host.addFragmentToContainer(fragment, arguments, resultCode);
         return;
      }
      case 3: {
         Bundle arguments = new Bundle();
         arguments.putBoolean("EXTRA_SKIP_DIALOG", true);
         FragmentHostActivity host = this.owner.activity;
         ScreenFragment fragment = new StoragesFragment();
         int resultCode = Config.nextResultCode();
         host.getClass();
         fragment.requestCode = 4;
         host.addFragmentToContainer(fragment, arguments, resultCode);
         return;
      }
      default: {
         AdvancedPreferencesFragment screen = this.owner;
         String[] languageCodes = screen.activity.getResources().getStringArray(R.array.languages_codes);
         // With no saved code the lookup uses "default", so the dialog appears only if the codes
         // array holds that string.
         String currentCode = AppPrefs.prefs.getString("language_code", "default");
         int checkedIndex = Arrays.asList(languageCodes).indexOf(currentCode);
         // indexOf returns -1 for a code missing from the array, and then the click does nothing.
         if (checkedIndex >= 0) {
            FragmentHostActivity host = screen.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(host);
            builder.setTitle(R.string.language);
            // The names are shown while the checked index comes from the codes array, so the two
            // resource arrays must list languages in the same order.
            String[] languageNames = screen.activity.getResources().getStringArray(R.array.languages);
            LanguageSelectListener selectListener = new LanguageSelectListener(0, screen, languageCodes);
            builder.setSingleChoiceItems(languageNames, checkedIndex, selectListener);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setOnDismissListener(new DismissDelegate(screen, 0));
            builder.show();
         }

         return;
      }
      }
   }
}
