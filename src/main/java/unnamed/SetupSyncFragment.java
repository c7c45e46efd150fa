/*
 * Builds the setup screen's view tree in code, then handles the email submission and its outcome.
 * createContentView stacks a header block, a form block and a finish button inside a
 * SyncConstraintLayout whose constraints are set through a LayoutChangeListener, and keeps the
 * views that later methods change. submitRequest locks the email field, shows loading and stores
 * the email in the shared PendingRequest, queuing a SubmitJob only while the core is running.
 * onResult undoes the loading state and then either records analytics and tells the activity the
 * content is ready, or shows the error code. onStop empties the same PendingRequest, so a
 * submission in progress loses its email and callbacks once the screen stops.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.SyncConstraintLayout;
import com.ralvovio.synccore.CoreWorker;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Setup screen that collects an email, shows the usage-data choice and finishes the wizard. It
 * also acts as the SetupResultListener for the shared PendingRequest, so submission results come back
 * through onResult.
 */
public final class SetupSyncFragment extends BaseFragment implements SetupResultListener {
    /**
     * View references filled in by createContentView; all are null until it runs, which is why
     * later methods check them before use.
     */
    public AppCompatImageView iconView;
    public AppCompatTextView subtitleView;
    public SyncConstraintLayout rootLayout;
    public AppCompatEditText emailInput;
    public AppCompatTextView toggleText;
    public AppCompatTextView actionButton;
    /**
     * Host whose loading indicator and container this screen drives from submitRequest, onResult
     * and close.
     */
    public final FragmentHost host;

    public SetupSyncFragment(FragmentHost base) {
        this.host = base;
    }

    public final boolean isBackEnabled() {
        return true;
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        FragmentHostActivity activity = this.activity;
        // This local LinearLayout shadows the rootLayout field, which ends up holding the outer
        // SyncConstraintLayout instead.
        LinearLayout rootLayout = new LinearLayout(activity);
        // Orientation 1 is vertical and gravity 17 is center, so icon, title and subtitle stack
        // centered.
        rootLayout.setOrientation(1);
        rootLayout.setGravity(17);

        // Resolve Icon Image
        FragmentHostActivity iconContext = this.activity;
        AppCompatImageView appIcon = new AppCompatImageView(iconContext);
        appIcon.setImageResource(R.drawable._icon);
        appIcon.setScaleType(ImageView.ScaleType.CENTER);
        rootLayout.addView(appIcon, LayoutParamsFactory.create(-2, -2));
        this.iconView = appIcon;

        // Resolve Title Text
        FragmentHostActivity textContext = this.activity;
        AppCompatTextView titleTxt = new AppCompatTextView(textContext);
        titleTxt.setText(R.string.setup_wizard_diag_privacy_head);
        // One text-primary colour list is shared by the title, subtitle, labels and finish button.
        ColorStateList palText = ColorStateList.valueOf(ColorRes.textPrimary);
        titleTxt.setTextColor(palText);
        // Unit 1 is density-independent pixels, so the size scales with screen density.
        titleTxt.setTextSize(1, 34.0f);
        titleTxt.setGravity(1);
        Typeface txfMedium = Typefaces.get(0, "sans-serif-medium");
        titleTxt.setTypeface(txfMedium);
        rootLayout.addView(titleTxt, LayoutParamsFactory.createWithMargins(-2, -2, 0, 16, 0, 16));

        // Resolve Subtitle Text
        FragmentHostActivity subTitleContext = this.activity;
        AppCompatTextView subTitleTxt = new AppCompatTextView(subTitleContext);
        subTitleTxt.setText(R.string.settings_about_activity_help_header);
        subTitleTxt.setTextColor(palText);
        subTitleTxt.setTextSize(1, 19.0f);
        subTitleTxt.setGravity(1);
        Typeface txfRegular = Typefaces.get(0, "sans-serif-regular");
        subTitleTxt.setTypeface(txfRegular);
        rootLayout.addView(subTitleTxt, LayoutParamsFactory.createWithMargins(-2, -2, 16, 0, 16, 0));
        // Only the icon and subtitle are kept as fields, because updateLayoutForOrientation hides
        // just those two.
        this.subtitleView = subTitleTxt;

        FragmentHostActivity formContext = this.activity;
        LinearLayout formLayout = new LinearLayout(formContext);
        formLayout.setOrientation(1);

        // Resolve Form Separator Line
        FragmentHostActivity sepContext = this.activity;
        View horizontalSep = new View(sepContext);
        horizontalSep.setBackgroundColor(-1842205);
        formLayout.addView(horizontalSep, LayoutParamsFactory.createWithMargins(-1, 1, 16, 0, 16, 0));

        // Resolve Horizontal Email Inputs
        FragmentHostActivity horizontalContext = this.activity;
        LinearLayout emailRow = new LinearLayout(horizontalContext);
        // Orientation 0 is horizontal, putting the email label and field side by side.
        emailRow.setOrientation(0);

        FragmentHostActivity labelContext = this.activity;
        AppCompatTextView emailActionLabel = new AppCompatTextView(labelContext);
        emailActionLabel.setText(R.string.email);
        emailActionLabel.setTextColor(palText);
        emailActionLabel.setTextSize(1, 18.0f);
        emailRow.addView(emailActionLabel, LayoutParamsFactory.createWithGravityMargins(-2, -2, 16, 0, 20, 0, 20));

        FragmentHostActivity inputContext = this.activity;
        AppCompatEditText emailTextInput = new AppCompatEditText(inputContext);
        emailTextInput.setHint(R.string.enter_your_email_address);
        // Clearing the background leaves the separators above and below as the field's only
        // outline.
        ViewCompat.setBackground(emailTextInput, null);
        emailTextInput.setSingleLine();
        // IME option 6 is the Done action; pressing the keyboard's action key calls the
        // EditorActionHandler set next.
        emailTextInput.setImeOptions(6);
        emailTextInput.setOnEditorActionListener(new EditorActionHandler(this));
        emailTextInput.addTextChangedListener(new TextWatcherAdapter(this, 5));
        this.emailInput = emailTextInput;
        emailRow.addView(emailTextInput, LayoutParamsFactory.createWithGravityMargins(-1, -2, 16, 12, 1, 0, 0));

        formLayout.addView(emailRow, LayoutParamsFactory.createWithMargins(-1, -2, 16, 0, 16, 0));

        // Separator
        FragmentHostActivity row1SepContext = this.activity;
        View formRowSep1 = new View(row1SepContext);
        formRowSep1.setBackgroundColor(-1842205);
        formLayout.addView(formRowSep1, LayoutParamsFactory.createWithMargins(-1, 1, 16, 0, 16, 0));

        FragmentHostActivity descContext = this.activity;
        AppCompatTextView emailDescLabel = new AppCompatTextView(descContext);
        emailDescLabel.setText(R.string.enter_email_text);
        ColorStateList palSub = ColorStateList.valueOf(ColorRes.textSecondary);
        emailDescLabel.setTextColor(palSub);
        formLayout.addView(emailDescLabel, LayoutParamsFactory.createWithMargins(-2, -2, 16, 4, 16, 0));

        FragmentHostActivity separator2 = this.activity;
        View hSep2 = new View(separator2);
        hSep2.setBackgroundColor(-1842205);
        formLayout.addView(hSep2, LayoutParamsFactory.createWithMargins(-1, 1, 16, 48, 16, 0));

        // Render horizontal share toggles
        FragmentHostActivity shareContext = this.activity;
        LinearLayout shareLayout = new LinearLayout(shareContext);
        shareLayout.setOrientation(0);

        FragmentHostActivity shareTextCtx = this.activity;
        AppCompatTextView shareLabel = new AppCompatTextView(shareTextCtx);
        shareLabel.setText(R.string.share_usage_data);
        shareLabel.setTextColor(palText);
        shareLabel.setTextSize(1, 18.0f);
        shareLayout.addView(shareLabel, LayoutParamsFactory.createWeighted(-2, 1.0f, 16, 20, 8, 20));

        FragmentHostActivity toggleCtx = this.activity;
        AppCompatTextView toggleCheckbox = new AppCompatTextView(toggleCtx);
        toggleCheckbox.setText(R.string.sync_ready);
        toggleCheckbox.setTextColor(palSub);
        toggleCheckbox.setTextSize(1, 16.0f);
        shareLayout.addView(toggleCheckbox, LayoutParamsFactory.createWeightedWithMargins(-2, -2, 0.0f, 16, 0, 16, 0));
        // Kept so the text can be switched between sync_ready and do_not_sync after creation.
        this.toggleText = toggleCheckbox;

        // The whole row is the click target; its text views are not clickable, so taps on either
        // one reach SettingsClickListener mode 0.
        shareLayout.setClickable(true);
        shareLayout.setBackgroundResource(R.drawable.new_sync_folder_item_bg);
        formLayout.addView(shareLayout, LayoutParamsFactory.create(-1, -2));

        shareLayout.setOnClickListener(new SettingsClickListener(this, 0));

        // Separator
        FragmentHostActivity sep3Context = this.activity;
        View hSep3 = new View(sep3Context);
        hSep3.setBackgroundColor(-1842205);
        formLayout.addView(hSep3, LayoutParamsFactory.createWithMargins(-1, 1, 16, 0, 16, 0));

        // Underlined clickable text container
        FragmentHostActivity lnContext = this.activity;
        FrameLayout legalCont = new FrameLayout(lnContext);

        FragmentHostActivity lnTextCtx = this.activity;
        TextView legalInfoText = new AppCompatTextView(lnTextCtx);
        String fullText = this.getString(R.string.sync_files);
        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
        // The underline spans the whole string from 0 to its length; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not underlined.
        ssb.setSpan(new UnderlineSpan(), 0, ssb.length(), 33);
        legalInfoText.setText(ssb);
        legalInfoText.setTextColor(palSub);
        legalCont.addView(legalInfoText, LayoutParamsFactory.createFrameWithGravityMargins(-2, -2, 1, 0, 24, 0, 18));

        legalCont.setClickable(true);
        legalCont.setBackgroundResource(R.drawable.new_sync_folder_item_bg);
        formLayout.addView(legalCont, LayoutParamsFactory.create(-1, -2));
        // The legal text row uses SettingsClickListener mode 1, and the finish button below uses
        // mode 2.
        legalCont.setOnClickListener(new SettingsClickListener(this, 1));

        // Action Button definitions
        FragmentHostActivity bttnContext = this.activity;
        AppCompatTextView nextActionText = new AppCompatTextView(bttnContext);
        nextActionText.setTextColor(palText);
        nextActionText.setText(R.string.finish);
        nextActionText.setClickable(true);
        nextActionText.setMinHeight(FormatUtils.dpToPx(42));
        nextActionText.setGravity(17);
        nextActionText.setTextSize(1, 16.0f);
        nextActionText.setBackgroundResource(R.drawable.dropper_bttn_transparent_bg);
        // The finish button starts disabled, and nothing in this method enables it.
        nextActionText.setEnabled(false);
        nextActionText.setOnClickListener(new SettingsClickListener(this, 2));
        this.actionButton = nextActionText;

        FragmentHostActivity wrapCtx = this.activity;
        Intrinsics.checkNotNullExpressionValue(wrapCtx, "getActivity(...)");
        SyncConstraintLayout wrapperLayout = new SyncConstraintLayout(wrapCtx);
        View formViewContainer = this.actionButton;
        Intrinsics.checkNotNull(formViewContainer);
        // Header block, form block and button become direct children of the wrapper in this order;
        // the LayoutChangeListener is given the first two and this fragment.
        View[] childrenList = {rootLayout, formLayout, formViewContainer};
        for (View child : childrenList) {
            wrapperLayout.addView(child);
        }

        // Apply Wrapper Background logic
        DeviceConfig localConfig = DeviceConfig.getInstance();
        // Phones get a plain background of -1, which is opaque white, and tablets get the wizard
        // pane drawable.
        if (!localConfig.isTablet) {
            wrapperLayout.setBackgroundColor(-1);
        } else {
            wrapperLayout.setBackgroundResource(R.drawable.wizard_pane_bg);
        }

        // Apply Constraints Logic
        wrapperLayout.editConstraints(new LayoutChangeListener(rootLayout, formLayout, this, 2));
        this.rootLayout = wrapperLayout;

        // Runs only after iconView and subtitleView are set, so the first layout already matches
        // the current orientation.
        this.updateLayoutForOrientation();

        // When AppPrefs reports opted out the toggle shows sync_ready, otherwise do_not_sync,
        // replacing the sync_ready text set when the view was built.
        boolean enabledConfig = AppPrefs.isOptedOut();
        TextView finalToggler = this.toggleText;
        if (finalToggler != null) {
            finalToggler.setText(enabledConfig ? R.string.sync_ready : R.string.do_not_sync);
        }

        SyncConstraintLayout finalResultView = this.rootLayout;
        Intrinsics.checkNotNull(finalResultView);
        return finalResultView;
    }

    /**
     * Hides the icon and subtitle only on a phone in landscape. Orientation 2 is landscape and
     * visibility 8 is GONE, so they take no space; on tablets isHorizontal stays false and both
     * stay visible (0).
     */
    public final void updateLayoutForOrientation() {
        DeviceConfig conf = DeviceConfig.getInstance();
        boolean isHorizontal = false;
        if (!conf.isTablet) {
            int screenOrient = this.activity.getResources().getConfiguration().orientation;
            isHorizontal = (screenOrient == 2);
        }

        View iconView = this.iconView;
        if (iconView != null) {
            iconView.setVisibility(isHorizontal ? 8 : 0);
        }

        View subView = this.subtitleView;
        if (subView != null) {
            subView.setVisibility(isHorizontal ? 8 : 0);
        }
    }

    /**
     * Result callback from the shared PendingRequest, where e is 0 on success. The UI reset runs
     * only while attached, but the preference write and analytics in the success branch run even
     * when detached.
     */
    public final void onResult(int e) {
        if (this.isAttached()) {
            Notifier.cancel(R.string.thank_you_for_helping_sync_improve);
            this.host.setLoading(false);
            View mailView = this.emailInput;
            if (mailView != null) mailView.setEnabled(true);
        }

        if (e == 0) {
            // The identity flag is written before analytics and only on success.
            AppPrefs.setIdentityV2(true);
            boolean bIsSkipSet = AppPrefs.preferences.getBoolean("WasSkip", false);
            boolean notOptedOutPred = !AppPrefs.isOptedOut();

            boolean analAct = Analytics2.enabled;
            if (analAct) {
                String sd = SessionTracker.currentSession.toString();
                JSONObject ux = new JSONObject();
                try {
                    // Example: WasSkip false and not opted out gives Way=Default and
                    // Key_1=Changed.
                    ux.put("Way", bIsSkipSet ? "Skipped" : "Default");
                    ux.put("Key_1", notOptedOutPred ? "Changed" : "Default");
                } catch (Exception e2) {
                    AccessRepository.reportException(e2);
                }
                Analytics2.logEvent2(ux, sd);
                Analytics2.engagement.record(8L);
            }

            if (this.isAttached()) {
                this.activity.onContentReady();
            }
        } else {
            if (this.isAttached()) {
                String bCoreStr = this.getString(R.string.bs_connection_failed);
                // Example: code 7 shows the connection-failed text followed by ": 7", formatted
                // with Locale.US so the number is written with ASCII digits.
                Notifier.showText(String.format(Locale.US, "%s: %d", Arrays.copyOf(new Object[]{bCoreStr, Integer.valueOf(e)}, 2)));
            }
        }
    }

    /**
     * Does nothing when detached. Otherwise it disables the email field and turns loading on;
     * onResult clears loading, and onResult or onStop re-enable the field.
     */
    public final void submitRequest(String emailInputStr) {
        if (!this.isAttached()) {
            return;
        }

        View eList = this.emailInput;
        if (eList != null) {
            eList.setEnabled(false);
        }

        this.host.setLoading(true);

        Analytics anal_1 = Analytics.getInstance();
        anal_1.startEvent(85);

        // The listener is set before the email is stored, so onResult reaches this instance
        // whichever path follows.
        PendingRequest.getInstance().listener = this;
        PendingRequest pr = PendingRequest.getInstance();
        pr.email = emailInputStr;

        Analytics anal_2 = Analytics.getInstance();
        // The request is registered under 70 here and, when the core is not running, also under 2;
        // onStop unregisters both.
        anal_2.register(pr, 70);
        boolean coreEnabled = ((AppContainer) AppContainer.holder.get()).state.coreStatus.isRunning();

        // The notification and SubmitJob happen only while the core is running; otherwise no job
        // is queued and the request is only registered under 2.
        if (coreEnabled) {
            SetupResultListener list = pr.listener;
            if (list != null) {
                // The listener was set to this fragment a few lines above, so the cast holds.
                SetupSyncFragment setupFragment = (SetupSyncFragment) list;
                String confNewSync = setupFragment.getString(R.string.thank_you_for_helping_sync_improve);
                Notifier.show(R.string.thank_you_for_helping_sync_improve, setupFragment.activity, "", confNewSync);
            }
            StatsReporter reporter = StatsReporter.getInstance();
            // The device model string is sent with the email in the job.
            String rootCode = Build.MODEL;
            CoreWorker coreWorker = CoreWorker.INSTANCE;
            SubmitJob newJob = new SubmitJob(reporter, emailInputStr, rootCode);
            coreWorker.addJob(newJob);
        } else {
            Analytics anal_3 = Analytics.getInstance();
            anal_3.register(pr, 2);
        }
    }

    @Override
    public final void close() {
        FragmentHost fh = this.host;
        if (fh.container != null) {
            FragmentHost fl = this.host;
            CurrentViewReleaser cvr = new CurrentViewReleaser(this.host);
            DialogDispatcher.animateOut(this.getContentView(), true, () -> {
                cvr.clearCurrent();
                return null;
            });
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // The superclass handles the change first, then the icon and subtitle visibility is
        // recomputed for the new orientation.
        super.onConfigurationChanged(newConfig);
        this.updateLayoutForOrientation();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Reverses what submitRequest set up: cancels the notification, re-enables the email
        // field, unregisters both analytics keys and empties the shared PendingRequest.
        Notifier.cancel(R.string.thank_you_for_helping_sync_improve);
        View pr2 = this.emailInput;
        if (pr2 != null) {
            pr2.setEnabled(true);
        }

        PendingRequest currentRq = PendingRequest.getInstance();
        Analytics anal = Analytics.getInstance();
        anal.unregister(currentRq, 70, 2);

        // Reset the pending request
        currentRq.email = null;
        currentRq.callbacks.clear();
    }

    @Override
    public final String getName() {
        return CoroutineUtils.lookup("SetupSyncFragment");
    }
}
