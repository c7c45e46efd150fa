/*
 * Lets the user choose the folder where the job described by the "job_link" argument is saved,
 * then queues that job. setup reads the default download directory, the public Downloads path, the
 * last saved folder and the link before the view exists, and createContentView relies on those
 * fields. The view shows the link's name and expiry, then one row per folder choice, and each row
 * gets a ClickHandler with its own index. A folder returned by the picker arrives in
 * onActivityResult, may be saved as the last used path, and is passed to addJob, which hands the
 * work to CoreWorker and sets a success result.
 */
package unnamed;

import com.ralvovio.syncbase.R;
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

public final class AddSlaveJobFragment extends BaseFragment {
    public static final String TAG;
    public String downloadsPath;
    /**
     * Starts as the saved "last_used_path" (null if none was ever saved) and is replaced by the
     * folder the picker returns.
     */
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
    public final void onActivityResult(int requestCode, int resultCode, Bundle result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only request code 5343425 with result code -1 (Activity.RESULT_OK) is handled; a
        // cancelled pick or a missing "folder" value leaves everything unchanged.
        if (requestCode == 5343425 && resultCode == -1) {
            String folder = result.getString("folder", null);
            if (folder != null) {
                selectedPath = folder;
                // A folder equal to the Downloads or default path is not saved, so the "last used"
                // row only offers a folder the other rows do not already list.
                if (!folder.equals(downloadsPath) && !folder.equals(defaultPath)) {
                    AppPrefs.putString("last_used_path", selectedPath);
                }
                // The picked folder is used at once, so a successful pick both queues the job and
                // sets the result without a further tap.
                addJob(selectedPath);
            }
        }
    }

    @Override
    public final int getTitleRes() {
        return R.string.save_to_location;
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        String string;
        // Every field used below is filled in setup, which must run before this method.
        Context context = this.context;
        rootLayout = new FrameLayout(context);
        rootLayout.setBackgroundColor(0xFFFAFAFA);
        scrollView = new ScrollView(context);
        rootLayout.addView(scrollView, LayoutParamsFactory.createFrame(-1, -1));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, LayoutParamsFactory.createScrollChild(-2));
        pathView = new AppCompatTextView(context);
        pathView.setTextColor(ColorRes.textPrimary);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size scales with screen density.
        pathView.setTextSize(1, 18.0F);
        Pattern pattern = Patterns.pattern;
        pathView.setMinHeight(FormatUtils.dp(48.0f));
        pathView.setPadding(FormatUtils.dp(16.0f), FormatUtils.dp(8.0f), FormatUtils.dp(16.0f), FormatUtils.dp(8.0f));
        // Gravity 16 is Gravity.CENTER_VERTICAL, which centres the link name within the 48dp
        // minimum height.
        pathView.setGravity(16);
        pathView.setBackground(new SelectableBackground(true));
        TextView expiryView = ViewHelpers.createTextView(context, 0);
        lastUsedPathRow = RowFactory.createTextRow(context, R.string.last_used, 0, false);
        defaultPathRow = RowFactory.createTextRow(context, R.string.default_path, 0, false);
        downloadsRow = RowFactory.createTextRow(context, R.string.downloads, 0, false);
        chooseFolderRow = RowFactory.createTextRow(context, R.string.choose, R.string.choose_another_location, true);
        contentLayout.addView(pathView, LayoutParamsFactory.createLinearWithMargins(-1, -2, 0, 24, 0, 0));
        contentLayout.addView(expiryView, LayoutParamsFactory.createLinearWithMargins(-1, -2, 16, 2, 16, 0));
        contentLayout.addView(ViewHelpers.createSectionHeader(context, R.string.location), LayoutParamsFactory.createLinearWithMargins(-1, -2, 16, 24, 16, 2));
        // The last-used row is added only when a saved path exists; its bottom margin of 24
        // separates it from the fixed rows below.
        if (selectedPath != null) {
            contentLayout.addView(lastUsedPathRow.root, LayoutParamsFactory.createLinearWithMargins(-1, -2, 0, 0, 0, 24));
        }
        contentLayout.addView(defaultPathRow.root, LayoutParamsFactory.createLinear(-1, -2));
        contentLayout.addView(downloadsRow.root, LayoutParamsFactory.createLinear(-1, -2));
        contentLayout.addView(chooseFolderRow.root, LayoutParamsFactory.createLinearWithMargins(-1, -2, 0, 24, 0, 0));
        // A link without a parsed name shows the "unknown" string instead.
        LinkInfo linkInfo = LinkInfo.fromParsed(LinkInfo.parseLink(jobLink));
        if (linkInfo.name != null) {
            string = linkInfo.name;
        } else {
            string = getStringOrEmpty(R.string.unknown);
        }
        pathView.setText(string);
        // expiry holds seconds and is multiplied by 1000 to compare with currentTimeMillis: an
        // expiry of 60 gives 60000 ms, already past, so "expired" is chosen; zero means no expiry
        // and hides the line.
        if (linkInfo.expiry != 0) {
            Locale locale = Locale.US;
            expiryView.setText(getStringOrEmpty(linkInfo.expiry * 1000L > System.currentTimeMillis() ? R.string.expire : R.string.expired) + ": " + FormatUtils.formatDate(context, linkInfo.expiry * 1000L, 0));
        } else {
            expiryView.setVisibility(View.GONE);
        }
        TextView textView = defaultPathRow.summary;
        String path = defaultPath;
        // Paths that are "content:/" URIs are turned into readable text by
        // FormatUtils.displayPath; plain file paths are shown unchanged.
        if (path.startsWith("content:/")) {
            path = FormatUtils.displayPath(path);
        }
        textView.setText(path);
        if (selectedPath != null) {
            TextView textview2 = lastUsedPathRow.summary;
            String selPath = selectedPath;
            if (selPath.startsWith("content:/")) {
                selPath = FormatUtils.displayPath(selPath);
            }
            textview2.setText(selPath);
            // The handler is attached only when the row was added; index 0 belongs to this row and
            // indexes 1 to 3 to the rows below.
            lastUsedPathRow.root.setOnClickListener(new ClickHandler(this, 0));
        }
        TextView textView3 = downloadsRow.summary;
        String downloadPath = downloadsPath;
        if (downloadPath.startsWith("content:/")) {
            downloadPath = FormatUtils.displayPath(downloadPath);
        }
        textView3.setText(downloadPath);
        defaultPathRow.root.setOnClickListener(
            new ClickHandler(this, 1));
        downloadsRow.root.setOnClickListener(
            new ClickHandler(this, 2));
        chooseFolderRow.root.setOnClickListener(
            new ClickHandler(this, 3));
        return rootLayout;
    }

    /**
     * Takes the shared TransferManager from TransferManager.instance and packs the link, the
     * chosen path and that manager into an AddJobTask run through CoreWorker with the default
     * callbacks; setResult(-1) then reports success to the host.
     */
    public final void addJob(String str) {
        TransferManager controller = (TransferManager) TransferManager.instance.get();
        String link = jobLink;
        CoreWorker.INSTANCE.addJob(
                new AddJobTask(link, str, controller), JobCallbacks.DEFAULT);
        setResult(-1, null);
    }

    @Override
    public final boolean setup(FragmentHostActivity fragmentHostActivity) {
        // When there is no job_link argument this returns false and the base class setup never
        // runs.
        defaultPath = AppPrefs.getDefaultDownloadDirectory();
        // createContentView calls startsWith on this path and on defaultPath, so both are filled
        // here before any view is built.
        downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        selectedPath = AppPrefs.prefs.getString("last_used_path", null);
        jobLink = arguments.getString("job_link", null);
        if (jobLink == null) {
            return false;
        }
        return super.setup(fragmentHostActivity);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches are passed to handleTouch together with the scroll view, so gestures are judged
        // against the scrolling content.
        return handleTouch(scrollView, -1, motionEvent);
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }
}
