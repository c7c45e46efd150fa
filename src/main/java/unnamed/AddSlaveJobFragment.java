package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovio.synccore.CoreWorker;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Screen that asks where to place a job from a link and then adds the job with the chosen folder.
 */
public final class AddSlaveJobFragment extends BaseFragment {
    public static final String TAG;
    public String downloadsPath;
    public String selectedPath;
    public String jobLink;
    public String defaultPath;
    public FrameLayout rootLayout;
    public ScrollView scrollView;
    public AppCompatTextView pathView;
    public LinearLayout contentLayout;
    public TextRow lastUsedPathRow;
    public TextRow defaultPathRow;
    public TextRow downloadsRow;
    public TextRow chooseFolderRow;

    static {
        TAG = CoroutineUtils.makeTag("AddSlaveJobFragment");
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Bundle result) {
        super.onResult(requestCode, resultCode, result);
        // Results are handled only for this fragment's folder-picker request code and a resultCode
        // of -1 (RESULT_OK); a null folder is ignored.
        if (requestCode == 5343425 && resultCode == -1) {
            String folder = result.getString("folder", null);
            if (folder != null) {
                selectedPath = folder;
                // The downloads and default folders are always offered as their own rows, so only
                // some other folder is stored as last used.
                if (!folder.equals(downloadsPath) && !folder.equals(defaultPath)) {
                    AppPrefs.putString("last_used_path", selectedPath);
                }
                addJob(selectedPath);
            }
        }
    }

    @Override
    public final int getTitleRes() {
        return 2131886937;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        String string;
        // Every field used below is filled in prepare, which must run before this method.
        Context context = activityContext;
        rootLayout = new FrameLayout(context);
        rootLayout.setBackgroundColor(0xFFFAFAFA);
        scrollView = new ScrollView(context);
        rootLayout.addView(scrollView, LayoutParamsFactory.createFrame(-1, -1));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, LayoutParamsFactory.createScrollChild(-2));
        pathView = new AppCompatTextView(context);
        pathView.setTextColor(ColorPalette.primaryText);
        pathView.setTextSize(1, 18.0F);
        Pattern pattern = TextPatterns.pattern;
        pathView.setMinHeight(FormatUtils.dp(48.0f));
        pathView.setPadding(FormatUtils.dp(16.0f), FormatUtils.dp(8.0f), FormatUtils.dp(16.0f), FormatUtils.dp(8.0f));
        pathView.setGravity(16);
        pathView.setBackground(new SelectableBackground(true));
        TextView expiryView = Logger.createInfoText(context, 0);
        lastUsedPathRow = AppInfo.createRow(context, 2131886594, 0, true, false);
        defaultPathRow = AppInfo.createRow(context, 2131886333, 0, false, false);
        downloadsRow = AppInfo.createRow(context, 2131886371, 0, true, false);
        chooseFolderRow = AppInfo.createRow(context, 2131886250, 2131886252, true, true);
        contentLayout.addView(pathView, LayoutParamsFactory.createLinearWithMargins(-1, -2, 0, 24, 0, 0));
        contentLayout.addView(expiryView, LayoutParamsFactory.createLinearWithMargins(-1, -2, 16, 2, 16, 0));
        contentLayout.addView(Logger.createHeader(context, 2131886617), LayoutParamsFactory.createLinearWithMargins(-1, -2, 16, 24, 16, 2));
        // The last-used row is added only when a previous path was stored.
        if (selectedPath != null) {
            contentLayout.addView(lastUsedPathRow.view, LayoutParamsFactory.createLinearWithMargins(-1, -2, 0, 0, 0, 24));
        }
        contentLayout.addView(defaultPathRow.view, LayoutParamsFactory.createLinear(-1, -2));
        contentLayout.addView(downloadsRow.view, LayoutParamsFactory.createLinear(-1, -2));
        contentLayout.addView(chooseFolderRow.view, LayoutParamsFactory.createLinearWithMargins(-1, -2, 0, 24, 0, 0));
        StringUtils linkInfo = StringUtils.fromParsed(StringUtils.parseLink(jobLink));
        if (linkInfo.name != null) {
            string = linkInfo.name;
        } else {
            string = getLocalizedString(2131887154);
        }
        pathView.setText(string);
        // An expiry of 0 means the link has no expiry, so the line is hidden.
        if (linkInfo.expiry != 0) {
            Locale locale = Locale.US;
            // Expiry is in seconds and the clock in milliseconds; for example 1700000000 becomes
            // 1700000000000 ms. The label differs for a future or a past expiry.
            expiryView.setText(getLocalizedString(linkInfo.expiry * 1000L > System.currentTimeMillis() ? 2131886415 : 2131886416) + ": " + FormatUtils.formatDate(context, linkInfo.expiry * 1000L, 0));
        } else {
            expiryView.setVisibility(View.GONE);
        }
        TextView textView = defaultPathRow.valueText;
        String path = defaultPath;
        // content: URIs are turned into a readable path for display only; the raw value is kept
        // for adding the job.
        if (path.startsWith("content:/")) {
            path = FormatUtils.displayPath(path);
        }
        textView.setText(path);
        if (selectedPath != null) {
            TextView textview2 = lastUsedPathRow.valueText;
            String selPath = selectedPath;
            if (selPath.startsWith("content:/")) {
                selPath = FormatUtils.displayPath(selPath);
            }
            textview2.setText(selPath);
            lastUsedPathRow.view.setOnClickListener(new ClickHandler(this, 0));
        }
        TextView textView3 = downloadsRow.valueText;
        String downloadPath = downloadsPath;
        if (downloadPath.startsWith("content:/")) {
            downloadPath = FormatUtils.displayPath(downloadPath);
        }
        textView3.setText(downloadPath);
        defaultPathRow.view.setOnClickListener(
            new ClickHandler(this, 1));
        downloadsRow.view.setOnClickListener(
            new ClickHandler(this, 2));
        chooseFolderRow.view.setOnClickListener(
            new ClickHandler(this, 3));
        return rootLayout;
    }

    /**
     * The job is handed to the core worker asynchronously, and the screen closes with -1 at once
     * without waiting for the result.
     */
    public final void addJob(String str) {
        JobsController controller = (JobsController) JobsController.instance.get();
        String link = jobLink;
        CoreWorker.INSTANCE.addJob(
                new AddJobTask(link, str, controller), JobCallbacks.DEFAULT);
        finishWithResult(-1, null);
    }

    @Override
    public final boolean prepare(FragmentHostActivity fragmentHostActivity) {
        // When there is no job_link argument this returns false and the base class prepare never
        // runs.
        defaultPath = AppPrefs.getDefaultFolder();
        downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        selectedPath = AppPrefs.prefs.getString("last_used_path", null);
        jobLink = arguments.getString("job_link", null);
        if (jobLink == null) {
            return false;
        }
        return super.prepare(fragmentHostActivity);
    }

    @Override
    public final boolean shouldInterceptTouch(MotionEvent motionEvent) {
        // Touches are given to the scroll view only while it can scroll up (direction -1).
        return isScrollable(scrollView, -1, motionEvent);
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }
}
