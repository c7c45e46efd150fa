/*
 * Shows a QR code for a text passed in through the arguments. setup reads the text and subtitle,
 * rewrites text that looks like a key into a link and creates a worker thread. createContentView
 * then builds a frame with a centred indeterminate spinner and a hidden image view, and registers
 * a LayoutListener of kind 8 on the image's global layout. onDestroy waits on the worker's latch
 * and then interrupts it.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Locale;

public final class QrCodeFragment extends BaseFragment {

    public static final String TAG = CoroutineUtils.buildTag("QRFragment");

    public WorkerThread qrGenerator;
    public String subtitle, qrText;
    public ImageView qrImageView;
    public ProgressBar progressBar;

    public QrCodeFragment() {
    }

    @Override
    public final int getTitleRes() {
        return R.string.qr_code;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(0xFFFAFAFA);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, LayoutParamsFactory.createFrame(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER));

        qrImageView = new ImageView(context);
        // INVISIBLE rather than GONE keeps the image measured and laid out while the spinner is
        // showing.
        qrImageView.setVisibility(View.INVISIBLE);
        layout.addView(qrImageView, LayoutParamsFactory.createFrameWithMargins(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
            0, 4, 4, 4, 4));

        qrImageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 8));

        // subtitle is filled in by setup, so setup must run first; a null subtitle leaves the
        // toolbar's subtitle as it was.
        if (subtitle != null) toolbarHelper.toolbar.setSubtitle(subtitle);

        return layout;
    }

    @Override
    public final boolean setup(FragmentHostActivity activity) {
        qrText = arguments.getString("param_text", null);
        // Without param_text, setup returns false before creating the worker or calling
        // super.setup.
        if (qrText == null) return false;

        subtitle = arguments.getString("param_subtitle", null);

        if (StringUtils.looksLikeKey(qrText)) {
            String linkName = getStringOrEmpty(R.string.new_folder);
            Locale locale = Locale.US;
            qrText = "rslsync://" + qrText + "?n=" + linkName;
        }

        qrGenerator = new WorkerThread("qr_generator");
        super.setup(activity);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Waits on the worker's latch before interrupting it. Every Throwable is swallowed,
        // including InterruptedException and the exception raised when setup returned early and
        // qrGenerator is null, so super.onDestroy always runs.
        WorkerThread generator = qrGenerator;
        try {
            generator.syncLatch.await();
            generator.interrupt();
        } catch (Throwable e) {}
        super.onDestroy();
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }
}
