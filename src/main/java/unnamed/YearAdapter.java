/*
 * Lists years for a calendar picker in a RecyclerView. The item count is the constraints'
 * yearSpan, and each item inflates the year layout into a YearViewHolder. Position i maps to the
 * constraints' start year plus i.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Locale;

public final class YearAdapter extends androidx.recyclerview.widget.f {
    public final CalendarModel calendarConfig;

    public YearAdapter(CalendarModel model) {
        this.calendarConfig = model;
    }

    @Override
    public final int c() {
        // Positions therefore run from 0 to yearSpan - 1.
        return this.calendarConfig.constraints.yearSpan;
    }

    @Override
    public final androidx.recyclerview.widget.l i(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        int layoutId = R.layout.mtrl_calendar_year;
        return new YearViewHolder((TextView) layoutInflaterFrom.inflate(layoutId, viewGroup, false));
    }

    @Override
    public final void h(androidx.recyclerview.widget.l viewHolder, int i) {
        YearViewHolder holder = (YearViewHolder) viewHolder;
        CalendarModel currentMonthViewModel = this.calendarConfig;
        // For a start year Y, position 3 shows Y + 3.
        int yearToDisplay = currentMonthViewModel.constraints.start.year + i;
        TextView viewForYear = holder.textView;
        // The %d format uses the default locale, so the digits follow that locale's numbering.
        viewForYear.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(yearToDisplay)));
        Context context = viewForYear.getContext();
        // When today's get(1) equals the year, the current-year description is used, otherwise the
        // generic one; both have the year filled in.
        viewForYear.setContentDescription(CalendarUtils.today().get(1) == yearToDisplay ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(yearToDisplay)) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(yearToDisplay)));
        TaskRunner taskRunner = currentMonthViewModel.style;
        if (CalendarUtils.today().get(1) == yearToDisplay) {
            Object obj = taskRunner.currentYearStyle;
        } else {
            Object obj2 = taskRunner.yearStyle;
        }
        throw null;
    }
}
