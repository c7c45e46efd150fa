/*
 * A screen that lists power-user preferences in a RecyclerView and lets the user edit them. When
 * attached it registers for event 86 and requests the preferences; onEvent receives the array,
 * hands it to the adapter and refreshes every row. The toolbar menu opens a help link or requests
 * a reset of all values. showEditDialog builds an input dialog whose confirm button and keyboard
 * action both go to listeners that hold the fragment, the field, the number flag and the
 * preference. unregisterListeners removes the event-86 registration.
 */
package com.ralvovio.sync.ui.fragment;

import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ralvovio.sync.R;
import com.ralvovio.sync.service.PowerUserPreference;
import com.ralvovio.sync.ui.activity.MainActivityNew;

import unnamed.EventDispatcher;
import unnamed.PreferenceRequests;
import unnamed.DialogUtils;
import unnamed.SyncDialogBuilder;
import unnamed.LayoutUtils;
import unnamed.BaseFragment;
import unnamed.PreferenceClickListener;
import unnamed.EditValueClickListener;
import unnamed.EditValueActionListener;
import unnamed.PowerUserPreferencesAdapter;
import unnamed.LinkUtils;
import unnamed.AppUtils;

public final class PowerUserPreferencesFragment extends BaseFragment {
    private static final String TAG = AppUtils.makeTag("PowerUserPreferencesFragment");

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private PowerUserPreference[] preferences;
    private PowerUserPreferencesAdapter adapter;

    /**
     * A static accessor for the private adapter, for code outside this class.
     */
    public static PowerUserPreferencesAdapter getAdapter(PowerUserPreferencesFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public final int getTitleResId() {
        return 2131755677;
    }

    @Override
    public final boolean onAttachActivity(MainActivityNew mainActivity) {
        super.onAttachActivity(mainActivity);
        // Registering before the request means a reply dispatched through the same dispatcher,
        // even synchronously, finds this fragment already listening.
        EventDispatcher.getInstance().register(this, new int[]{86});
        PreferenceRequests.requestPreferences();
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout v = new FrameLayout(this.context);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView = new RecyclerView(this.context);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // preferences stays null until the first event 86, so the adapter may start with null and
        // receive the array later in onEvent.
        this.adapter = new PowerUserPreferencesAdapter(this, this.preferences);
        this.recyclerView.setAdapter(this.adapter);
        v.addView(this.recyclerView, LayoutUtils.createFrame(-1, -1));
        this.adapter.clickListener = new PreferenceClickListener(this);
        return v;
    }

    @Override
    public final void onEvent(int eventId, Object... args) {
        super.onEvent(eventId, args);

        switch (eventId) {
            // carries the current PowerUserPreference array
            case 86:
                // The whole array is replaced and every row is rebound; no per-item diff is made.
                this.preferences = (PowerUserPreference[]) args[0];
                this.adapter.preferences = this.preferences;
                this.adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public final void inflateToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(2131558411);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_learn_more:
                LinkUtils.openUrl(this.context, "https://help.example/advprefs");
                break;

            case R.id.menu_reset_all:
                // This only sends the reset request; the list here changes only when onEvent next
                // receives event 86.
                PreferenceRequests.resetPreferences();
                break;
        }

        // true is returned for every item, including ids not handled above, so the click always
        // counts as consumed.
        return true;
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    protected final void unregisterListeners() {
        // Mirrors the registration made in onAttachActivity, so event 86 no longer reaches this
        // fragment.
        EventDispatcher.getInstance().unregister(this, 86);
        super.unregisterListeners();
    }

    public static void showEditDialog(PowerUserPreferencesFragment pupFragment,
                                      PowerUserPreference preference, boolean isNumber) {
        SyncDialogBuilder builder = new SyncDialogBuilder(pupFragment.context);
        builder.setTitle(isNumber ? 2131755309 : 2131755315);

        EditText editText = DialogUtils.addEditText(builder);
        if (isNumber)
            editText.setInputType(2);
        // The field is prefilled with the current value and fully selected, so typing replaces it
        // outright.
        editText.setText(preference.getValue().toString());
        editText.selectAll();
        editText.setHint(isNumber ? 2131755671 : 2131755672);

        builder.setPositiveButton(2131755621,
                new EditValueClickListener(pupFragment, editText, isNumber, preference));

        builder.setNegativeButton(2131755151, null);

        // The editor action listener needs the AlertDialog returned by show(), so it can only be
        // attached after the dialog is shown.
        AlertDialog dialog = builder.show();
        editText.setOnEditorActionListener(
                new EditValueActionListener(pupFragment, editText, isNumber, preference, dialog));
    }
}
