/*
 * Date-picking dialog fragment whose theme, selector and constraints are read from saved state, or
 * from the arguments on first creation. They are written back under the same three keys.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment used for selecting a date. */
public final class DatePickerFragment<S> extends BaseDialogFragment {
  public int themeResId;
  public CalendarConstraints calendarConstraints;
  private Parcelable dateSelector;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      // On first creation the arguments must be set, because otherwise getInt is called on null
      // and throws.
      savedInstanceState = getArguments();
    }
    themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
    dateSelector = savedInstanceState.getParcelable("DATE_SELECTOR_KEY");
    Checks.checkValue(dateSelector);
    calendarConstraints = savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
  }

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, ViewGroup root, Bundle savedInstanceState) {
    layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
    throw null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The keys must match those read in onCreate exactly, or the values come back as defaults or
    // null.
    outState.putInt("THEME_RES_ID_KEY", themeResId);
    outState.putParcelable("DATE_SELECTOR_KEY", dateSelector);
    outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
  }
}
