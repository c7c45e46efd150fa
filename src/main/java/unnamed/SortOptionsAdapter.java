/*
 * Supplies the rows of a sort menu for a FolderFilesFragment: row 0 is the show-synced-files-first
 * toggle, and each later row is one SyncTreeSortingCriteria value in enum order. Every row is
 * drawn from the presenter's current sorting each time getView runs, with a checkbox on the toggle
 * and an arrow on the active criterion. The adapter keeps no state beyond the presenter and
 * ignores observers, so rows reflect changes only when the list asks for views again.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.SyncTreeSortingCriteria;

import java.util.regex.Pattern;

/**
 * {@link ListAdapter} for {@link FolderFilesFragment}
 */
public final class SortOptionsAdapter implements ListAdapter
{
	public final FolderFilesFragment presenter;

	public SortOptionsAdapter(FolderFilesFragment presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
	}

	@Override
	public int getCount()
	{
		// One extra row comes ahead of the criteria, for the toggle.
		return 1 + SyncTreeSortingCriteria.values().length;
	}

	@Override
	public Object getItem(int position)
	{
		if (position == 0) return null; // "Show synced files first" item
		// Shifted by one for the toggle row: position 2 returns values()[1].
		return SyncTreeSortingCriteria.values()[position - 1];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is built on every call; convertView is never reused.
		final FrameLayout view = new FrameLayout(parent.getContext());
		view.setLayoutParams(LayoutParamsFactory.createListItem(48));
		final TextView tv = new TextView(parent.getContext());
		tv.setTextColor(0xff000000);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		if (position == 0)
		{
			tv.setText(R.string.show_synced_files_first);
		}
		else
		{
			final SyncTreeSortingCriteria item = (SyncTreeSortingCriteria) getItem(position);
			// Any criterion other than FILE_SIZE or DATE is labelled as sort by name.
			final int text = (item == SyncTreeSortingCriteria.FILE_SIZE) ? R.string.sort_by_size :
				(item == SyncTreeSortingCriteria.DATE) ? R.string.sort_by_date : R.string.sort_by_name;
			tv.setText(text);
		}

		tv.setGravity(Gravity.CENTER_VERTICAL);
		final Pattern pattern = Patterns.pattern;
		final float padding = 12;
		tv.setPadding(FormatUtils.dp(padding), 0, 0, 0);

		if (position == 0)
		{
			final CheckBox checkbox = new CheckBox(parent.getContext());
			checkbox.setChecked(presenter.sorting.isLocalFirst());
			// The checkbox only shows the state; because it is neither clickable nor focusable,
			// taps reach the list row.
			checkbox.setClickable(false);
			checkbox.setFocusable(false);
			checkbox.setFocusableInTouchMode(false);
			view.addView(checkbox, LayoutParamsFactory.create(WRAP_CONTENT, WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 8, 0));
			view.addView(tv, LayoutParamsFactory.create(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 32, 0));
		}
		else
		{
			view.addView(tv, LayoutParamsFactory.create(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));
			final SyncTreeSortingCriteria item = (SyncTreeSortingCriteria) getItem(position);
			if (item == presenter.sorting.getCriteria())
			{
				final ImageView iv = new ImageView(parent.getContext());
				iv.setImageResource(R.drawable.ic_arrow_upward_blue);
				// A true direction turns the upward arrow 180 degrees so it points down, pivoting
				// at 12dp on both axes.
				if (presenter.sorting.getDirection())
				{
					iv.setPivotX(FormatUtils.dp(padding));
					iv.setPivotY(FormatUtils.dp(padding));
					iv.setRotation(180f);
				}
				view.addView(iv, LayoutParamsFactory.create(24, 24, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 12, 0));
			}
		}

		return view;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Every row shares one view type, matching getViewTypeCount returning 1.
		return 0;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return true;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}
}
