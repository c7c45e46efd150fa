/*
 * Shows a list of power-user preferences in a RecyclerView, with a fixed header row, and lets the
 * user change them. setup subscribes to event 86 and saves the constructor's array. onEvent then
 * replaces the adapter's array with the one delivered by the event and redraws the list. A tap
 * flips a BOOL or opens an input dialog for INT, INT64 or STR. A long press restores the default,
 * and after either edit the constructor's array is saved again. The toolbar menu opens a help page
 * or queues a job that resets every preference.
 */
package com.ralvovio.syncbase.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.PowerUserPreference;

import unnamed.BaseFragment;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.Analytics;
import unnamed.ColorRes;
import unnamed.CoroutineUtils;
import unnamed.EventCallback;
import unnamed.FormatUtils;
import unnamed.FragmentHostActivity;
import unnamed.InputFieldBase;
import unnamed.LayoutParamsFactory;
import unnamed.OkListener;
import unnamed.PreferenceStore;
import unnamed.ResetAllJob;
import unnamed.Typefaces;
import unnamed.ValueEditorActionListener;
import unnamed.ViewHelpers;

public class PowerUserPreferencesFragment extends BaseFragment implements EventCallback {

    public static final String TAG = CoroutineUtils.tag("PowerUserPreferencesFragment");

    /**
     * currentPreferences is what the list displays and comes only from event 86. preferences is
     * the constructor's array, and it is the one passed to every save and to the reset-all job.
     */
    public PreferenceAdapter adapter;
    public PowerUserPreference[] currentPreferences;
    public PowerUserPreference[] preferences;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public PowerUserPreferencesFragment(PowerUserPreference[] preferences) {
        this.preferences = preferences;
    }

    @Override
    public int getTitleRes() {
        return R.string.power_user_prefs_title;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(context);

        layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(context);

        /* Settings list */
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        // currentPreferences is still null here unless event 86 has already arrived, so the list
        // starts with only the header row (getItemCount returns 1).
        adapter = new PreferenceAdapter(currentPreferences);
        recyclerView.setAdapter(adapter);
        frame.addView(recyclerView, LayoutParamsFactory.matchParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter.itemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseListItem view) {
                PowerUserPreference setting = adapter.getPreference(position);

                // A null result means the header row at position 0 was tapped, so nothing happens.
                if (setting == null) return;

                if (setting.getType() == PowerUserPreference.Type.BOOL) {
                    // Boolean.valueOf is true only for the text "true", ignoring case. For example
                    // "false" becomes true and is stored as "true", and any other text also flips
                    // to "true".
                    Boolean newValue = !Boolean.valueOf(setting.getValue().toString());
                    setting.applyNewValue(newValue.toString());
                    PreferenceStore.save(preferences);
                }
                else if (setting.getType() == PowerUserPreference.Type.INT ||
                        setting.getType() == PowerUserPreference.Type.INT64 ||
                        setting.getType() == PowerUserPreference.Type.STR) {

                    new NumberInputHandler(setting).showDialog(PowerUserPreferencesFragment.this);
                }
            }

            @Override
            public boolean onItemLongClick(int position, BaseListItem view) {
                final PowerUserPreference setting = adapter.getPreference(position);

                // The reset and save run only when the value differs from its default. Returning
                // true always consumes the long press, even on the header.
                if (setting != null && !setting.isDefault()) {
                    setting.applyNewValue(setting.getDefaultValue().toString());
                    PreferenceStore.save(preferences);
                }
                return true;
            }
        };
        return frame;
    }

    @Override
    public void onToolbarCreated(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.power_user_prefs);

    }

    @Override
    public boolean setup(FragmentHostActivity sb) {
        super.setup(sb);

        // The subscription is made before the save, so an event 86 posted during that save would
        // reach onEvent.
        Analytics.getInstance().subscribe(this, 86);
        PreferenceStore.save(preferences);

        return true;
    }

    @Override
    public void onEvent(int type, Object... params) {
        if (type == 86) {
            // params[0] must be a PowerUserPreference array. The same array goes to the adapter so
            // that positions map onto it.
            currentPreferences = (PowerUserPreference[]) params[0];
            adapter.preferences = currentPreferences;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same event id as setup so the fragment stops receiving updates once it is
        // destroyed.
        Analytics.getInstance().unsubscribe(this, 86);
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.info) {
            FormatUtils.openUrl(context, "https://help.example/advprefs");
        } else if (itemId == R.id.reset_all) {
            // The job gets the constructor's array and runs on CoreWorker rather than on the UI
            // thread here.
            CoreWorker.INSTANCE.addJob(new ResetAllJob(preferences));
        }
        return true;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Maps list positions to preferences with the header at position 0, so preference i is shown
     * at position i + 1.
     */
    public class PreferenceAdapter extends BaseListAdapter {

        public static final int HEADER_POSITION = 0;
        public PowerUserPreference[] preferences;

        public PreferenceAdapter(PowerUserPreference[] preferences) {
            this.preferences = preferences;
            // Stable ids come from getItemId: 0 for the header and the preference's own id for
            // every other row.
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the header. A null array yields a list that holds only the header.
            return preferences == null ? 1 : preferences.length + 1;
        }

        @Override
        public long getItemId(int position) {
            PowerUserPreference setting = getPreference(position);

            return setting == null ? 0 : setting.getId();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseListItem content = (BaseListItem) holder.itemView;
            // Listeners are set on every row, header included. Header clicks reach the fragment's
            // handlers with a null preference.
            content.setOnClickListener(clickListener);
            content.setOnLongClickListener(longClickListener);

            if (getItemViewType(position) == 0) {
                PUPCell cell = (PUPCell) holder.itemView;
                PowerUserPreference upp = getPreference(position);

                cell.setTitle(upp.getName());

                // Any type not matched below keeps this unknown-error text as its description.
                int descRes = R.string.toast_unknown_error;
                switch (upp.getType()) {
                    case BOOL:
                        descRes = R.string.power_user_pref_type_bool;
                        break;
                    case BYTE:
                    case INT:
                    case INT64:
                        descRes = R.string.power_user_pref_type_int;
                        break;
                    case STR:
                        descRes = R.string.power_user_pref_type_str;
                        break;
                }
                cell.setDescription(descRes);
                cell.setValue(upp);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // View type 1 is returned only for position 0, so exactly one HeaderItem is created.
            // Every other type gets a PUPCell.
            if (i == 1) {
                HeaderItem header = new HeaderItem(context);
                return new BaseViewHolder(header);
            }
            else {
                PUPCell cell = new PUPCell(context);
                return new BaseViewHolder(cell);
            }
        }

        public final PowerUserPreference getPreference(int position) {
            // Position 3 reads preferences[2]. Position 0, or a null array, gives null instead of
            // reading index -1.
            return position != HEADER_POSITION && preferences != null ? preferences[position - 1] : null;
        }

        @Override
        public int getItemViewType(int position) {
            return position == HEADER_POSITION ? 1 : 0;
        }
    }

    /**
     * Row for one preference. A switch shows BOOL values and a right-aligned text shows all other
     * values, and only one of the two is visible at a time.
     */
    public static class PUPCell extends SimpleTwoRowListItem {

        public SyncSwitch toggle;
        public TextView valueText;

        public PUPCell(Context context) {
            super(context);
            setLayoutParams(LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            icon.setVisibility(GONE);

            valueText = new TextView(context);
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            valueText.setTextColor(0xFF4A4A4A);
            // The value is capped at 80 dp and ellipsized at the end, so long strings never push
            // into the title column.
            valueText.setMaxWidth(FormatUtils.dp(80));
            valueText.setSingleLine(true);
            valueText.setMaxLines(1);
            valueText.setEllipsize(TextUtils.TruncateAt.END);

            addView(valueText, LayoutParamsFactory.create(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT,
                0, 0, 16, 0));

            toggle = new SyncSwitch(context);
            toggle.setShowText(false);
            toggle.setChecked(false);

            addView(toggle, LayoutParamsFactory.create(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT,
                0, 0, 8, 0));

            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        @Override
        public FrameLayout.LayoutParams getTitleLayoutParams() {
            // The right margin of 96 equals the value text's 80 maximum width plus its 16 right
            // margin, so the title stays clear of the value column. The description uses the same
            // margin.
            return LayoutParamsFactory.create(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT, 16, 8, 96, 26);
        }

        @Override
        public FrameLayout.LayoutParams getDescriptionLayoutParams() {
            return LayoutParamsFactory.create(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM, 16, 0, 96, 8);
        }

        public void setType(PowerUserPreference.Type type) {
            if (type == PowerUserPreference.Type.BOOL) {
                toggle.setVisibility(VISIBLE);
                valueText.setVisibility(GONE);
            }
            else {
                toggle.setVisibility(GONE);
                valueText.setVisibility(VISIBLE);
            }
        }

        public void setValue(final PowerUserPreference upp) {
            setType(upp.getType());

            if (upp.getType() == PowerUserPreference.Type.BOOL) {
                // Uses the same "true" parse as the tap handler, so the switch matches what the
                // next tap will flip.
                toggle.setChecked(Boolean.parseBoolean(upp.getValue().toString()), false);
            }
            else {
                String text = upp.getValue().toString();

                // An empty STR value would leave a blank cell. It is shown instead as the
                // lowercase "empty" string in the secondary color, and that placeholder is never
                // stored.
                if (upp.getType() == PowerUserPreference.Type.STR && text.isEmpty()) {
                    valueText.setTextColor(ColorRes.textSecondary);
                    text = getContext().getString(R.string.empty).toLowerCase();
                }
                else {
                    valueText.setTextColor(ColorRes.textPrimary);
                }

                valueText.setText(text);
            }

            // A value that differs from its default turns the title, description and value bold
            // medium, which marks which preferences a long press can reset.
            Typeface typeface = upp.isDefault() ? Typefaces.create("sans-serif-regular") : Typefaces.createStyled("sans-serif-medium", Typeface.BOLD);
            title.setTypeface(typeface);
            description.setTypeface(typeface);
            valueText.setTypeface(typeface);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // Returning true takes every touch away from the child switch. Taps therefore reach
            // the row's own click listeners, and the switch changes only when the row is rebound.
            return true;
        }
    }

    /**
     * Fixed top row: three header strings stacked on separate lines next to an error icon.
     */
    public static class HeaderItem extends BaseListItem {
        public TextView headerText;
        public AppCompatImageView errorIcon;

        public HeaderItem(Context context) {
            super(context);
            setLayoutParams(LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            headerText = ViewHelpers.createTextView(context, R.string.power_user_prefs_header_1);
            headerText.setText(
                context.getString(R.string.power_user_prefs_header_1) + "\n" +
                    context.getString(R.string.power_user_prefs_header_2) + "\n" +
                    context.getString(R.string.power_user_prefs_header_3));

            setBackgroundColor(0xFFFAFAFA);

            // The left margin of 68 leaves room for the 36-wide icon placed at left margin 16 (16
            // + 36 = 52), plus a 16 gap.
            addView(headerText, LayoutParamsFactory.create(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM,
                68, 8, 16, 8));

            errorIcon = new AppCompatImageView(context);
            errorIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            errorIcon.setImageResource(R.drawable.ic_error);
            addView(errorIcon, LayoutParamsFactory.create(36, 36, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, 0, 0, 0));
        }
    }

    /**
     * Builds the input dialog used for INT, INT64 and STR preferences. Applying the entered value
     * is left to OkListener and ValueEditorActionListener.
     */
    private class NumberInputHandler {

        private PowerUserPreference upp;
        private boolean numeric;

        public NumberInputHandler(PowerUserPreference pref) {
            upp = pref;
            // INT and INT64 count as numeric. STR is the only text type that reaches here.
            numeric = pref.getType() != PowerUserPreference.Type.STR;
        }

        public void showDialog(final PowerUserPreferencesFragment fragment) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setTitle(numeric ? R.string.enter_integer_value : R.string.enter_string_value);

            final EditText editText = InputFieldBase.createInputField(builder);

            if (numeric) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            editText.setText(upp.getValue().toString());
            // Selecting the prefilled current value means the first keystroke replaces it rather
            // than appending to it.
            editText.selectAll();
            editText.setHint(numeric ? R.string.power_user_pref_type_int : R.string.power_user_pref_type_str);

            builder.setPositiveButton(R.string.ok, new OkListener(fragment, editText, numeric, upp));
            builder.setNegativeButton(R.string.cancel, null);

            // show() must come first because the editor-action listener needs the live dialog,
            // which it receives as a constructor argument.
            final AlertDialog dialog = builder.show();

            editText.setOnEditorActionListener(new ValueEditorActionListener(fragment, editText, numeric, upp, dialog));

        }
    }
}
