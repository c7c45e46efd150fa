package unnamed;

import android.view.ViewTreeObserver;

import com.ralvovio.synccore.CoreWorker;

/**
 * Pre-draw listener of ShowMasterQrFragment's QR image (kind 2): once the image has its size, the
 * QR is made that large and the master folder's connect link is asked from the core; it comes
 * back as event 52.
 */
public final class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {
    public final ShowMasterQrFragment fragment;
    public final int kind;

    public PreDrawHandler(ShowMasterQrFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        ShowMasterQrFragment fragment = this.fragment;
        fragment.qrImage.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.qrSize = Math.min(fragment.qrImage.getMeasuredWidth(), fragment.qrImage.getMeasuredHeight());
        fragment.showQrPending = true;
        Analytics.getInstance().addObserver(fragment, 52);
        CoreWorker.INSTANCE.addJob(InstanceProvider.PROVIDER_15, ActionDispatcher.logStringEvent52);
        return true;
    }
}
