package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvovio.sync.R;
import com.ralvovio.synccore.uSyncLib;

/**
 * The first-run screen: a short tour of landing pages, then the identity setup. The user enters a
 * name, the core creates the identity, identity_2.0 is set and the host activity shows the main
 * screen (MainSyncActivity.onContentReady).
 */
public final class FragmentHost extends ScreenFragment {
    public static final String TAG = CoroutineUtils.makeTag("FragmentHost");
    public static final int[] TITLES = {com.ralvovio.syncbase.R.string.landing_title_1, com.ralvovio.syncbase.R.string.landing_title_2, com.ralvovio.syncbase.R.string.landing_title_3};
    public static final int[] DESCRIPTIONS = {com.ralvovio.syncbase.R.string.landing_desc_1, com.ralvovio.syncbase.R.string.landing_desc_2, com.ralvovio.syncbase.R.string.landing_desc_3};
    public static final int[] IMAGES = {R.drawable.landing_img_1, R.drawable.landing_img_2, R.drawable.landing_img_3};

    public View contentView;
    public ViewPager pager;
    public LandingPagerAdapter adapter;
    public View[] indicators;
    /** Where the identity step, or a screen passed to showFragment, is shown over the tour. */
    public FrameLayout container;
    public ScreenFragment current;
    public View identityView;
    public EditText nameInput;
    /** Set while the identity is being made: setup ends when it is. */
    public boolean pendingFinish;

    /** The tour's pages, made from the landing_page layout. */
    public static final class LandingPagerAdapter extends PagerAdapter {
        public final View[] pages;

        public LandingPagerAdapter(View[] pages) {
            this.pages = pages;
        }

        @Override
        public final int getCount() {
            return pages.length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public final View onCreateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.landing, null);
        pager = contentView.findViewById(R.id.view_pager);
        container = contentView.findViewById(R.id.landing_container);

        View[] pages = new View[TITLES.length];
        LinearLayout indicatorBar = contentView.findViewById(R.id.page_indicator_container);
        indicators = new View[TITLES.length];
        for (int i = 0; i < pages.length; i++) {
            ViewGroup page = (ViewGroup) inflater.inflate(R.layout.landing_page, pager, false);
            ((ImageView) page.getChildAt(0)).setImageResource(IMAGES[i]);
            ((TextView) page.findViewById(R.id.textView1)).setText(TITLES[i]);
            ((TextView) page.findViewById(R.id.description)).setText(DESCRIPTIONS[i]);
            pages[i] = page;
            indicators[i] = inflater.inflate(R.layout.landing_page_indicator, indicatorBar, false);
            indicatorBar.addView(indicators[i]);
        }
        adapter = new LandingPagerAdapter(pages);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        showIndicator(0);

        LinearLayout buttons = contentView.findViewById(R.id.setup_container);
        TextView getStarted = (TextView) inflater.inflate(R.layout.landing_get_started_bt, buttons, false);
        getStarted.setText(com.ralvovio.syncbase.R.string.get_started);
        getStarted.setOnClickListener(v -> showIdentitySetup());
        buttons.addView(getStarted);
        TextView skip = (TextView) inflater.inflate(R.layout.landing_skip_bt, buttons, false);
        skip.setText(com.ralvovio.syncbase.R.string.skip_tour);
        skip.setAlpha(0.7f);
        skip.setOnClickListener(v -> showIdentitySetup());
        buttons.addView(skip);
        return contentView;
    }

    public final void showIndicator(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setAlpha(i == position ? 1.0f : 0.3f);
        }
    }

    /** The identity step: a name, and the button that creates the identity. */
    public final void showIdentitySetup() {
        if (identityView == null) {
            identityView = LayoutInflater.from(activity).inflate(R.layout.landing_base, container, false);
            ((TextView) identityView.findViewById(R.id.textView1)).setText(com.ralvovio.syncbase.R.string.create_id_title);
            ((TextView) identityView.findViewById(R.id.description)).setText(com.ralvovio.syncbase.R.string.create_id_description);
            nameInput = identityView.findViewById(R.id.name);
            nameInput.setHint(com.ralvovio.syncbase.R.string.enter_your_name);
            TextView create = identityView.findViewById(R.id.done);
            create.setText(com.ralvovio.syncbase.R.string.create);
            create.setOnClickListener(v -> createIdentity(nameInput.getText().toString()));
            // An identity of another device: linked by this device's QR code or key, or restored
            // from its key.
            TextView existing = new TextView(activity);
            existing.setText(com.ralvovio.syncbase.R.string.i_already_have_identity);
            existing.setPadding(0, FormatUtils.dp(16), 0, FormatUtils.dp(16));
            existing.setOnClickListener(v -> showExistingIdentityChoice());
            ((ViewGroup) create.getParent()).addView(existing);
            container.addView(identityView);
        }
        container.setVisibility(View.VISIBLE);
        container.bringToFront();
    }

    /** Link this device (its QR code or key for the other device), or restore an identity from its key. */
    public final void showExistingIdentityChoice() {
        String[] items = {activity.getString(com.ralvovio.syncbase.R.string.show_qr_code),
                activity.getString(com.ralvovio.syncbase.R.string.show_key),
                activity.getString(com.ralvovio.syncbase.R.string.enter_a_key)};
        new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(com.ralvovio.syncbase.R.string.i_already_have_identity)
                .setItems(items, (dialog, which) -> {
                    if (which == 2) {
                        activity.addFragmentToContainer(new KeyHolder(), null, Config.defaultOptions());
                        return;
                    }
                    // Linking starts in the core (this device's master folder), then its link shows.
                    ScreenFragment screen = which == 0 ? new ShowMasterQrFragment() : new ShowMasterKeyFragment();
                    com.ralvovio.synccore.CoreWorker.INSTANCE.addJob(InstanceProvider.PROVIDER_12, code -> {
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                                () -> activity.addFragmentToContainer(screen, null, Config.defaultOptions()));
                        return kotlin.Unit.INSTANCE;
                    });
                }).show();
    }

    /** The key entered on KeyHolder ("master_key"): the identity it belongs to is restored here. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Bundle data) {
        String key = data != null ? data.getString("master_key") : null;
        if (resultCode != -1 || key == null) {
            return;
        }
        Notifier.show(activity.getString(com.ralvovio.syncbase.R.string.restoring_identity));
        IdentityStore.getInstance().store(key.trim(), false);
        if (uSyncLib.isSetIdentity() && IdentityStore.getInstance().state == 3) {
            SettingsStore.putBoolean("identity_2.0", true);
            activity.onContentReady();
        }
    }

    /** Shows another screen over the tour, in place of the one shown there before. */
    public final boolean showFragment(ScreenFragment fragment, Bundle bundle, boolean animated) {
        new CurrentViewReleaser(this).clearCurrent();
        fragment.arguments = bundle;
        if (!fragment.attach(activity, activity.primaryNavigator)) {
            return false;
        }
        current = fragment;
        container.addView(fragment.getContentView(), LayoutParamsFactory.create(-1, -1));
        container.setVisibility(View.VISIBLE);
        fragment.onStart();
        return true;
    }

    /**
     * Asks the core for the identity under the entered name. Once the core holds one, setup is
     * done: identity_2.0 is set and the host shows the main screen and starts the core.
     */
    public final void createIdentity(String name) {
        String trimmed = name.trim();
        if (trimmed.length() == 0) {
            nameInput.setError(activity.getString(com.ralvovio.syncbase.R.string.enter_your_name));
            return;
        }
        pendingFinish = true;
        setLoading(true);
        int result = uSyncLib.isSetIdentity() ? 0 : uSyncLib.setIdentity(trimmed, null);
        setLoading(false);
        if (result != 0 || !uSyncLib.isSetIdentity()) {
            pendingFinish = false;
            Logger.error(TAG, "setIdentity failed: " + result);
            ToastHelper.showError(FolderTextFormatter.formatError(result));
            return;
        }
        Logger.info(TAG, "identity created for " + trimmed);
        // The event-38 callback has StatsReporter read the new identity, which the identity screen
        // shows.
        ActionDispatcher.getLogEvent38().invoke(kotlin.Unit.INSTANCE);
        SettingsStore.putBoolean("identity_2.0", true);
        if (pendingFinish) {
            pendingFinish = false;
            activity.onContentReady();
        }
    }

    /** Shows or hides the host's progress screen over everything. */
    public final void setLoading(boolean loading) {
        View progress = activity.fullscreenProgress;
        progress.animate().cancel();
        progress.setAlpha(1.0f);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            progress.bringToFront();
        }
    }
}
