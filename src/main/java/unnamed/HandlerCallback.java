package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvovio.sync.ui.photoview.SubsamplingScaleImageView;

/**
 * Serves as a Handler callback with two behaviours chosen by kind. Kind 0 handles only messages
 * with what == 0 on a CollectionInfoCompat target. Any other kind treats the target as a
 * SubsamplingScaleImageView and turns a what == 1 message into a long click.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind; // 0 = locked message target, otherwise long click on the image view
    public final Object target;

    public HandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                if (message.what != 0) {
                    // Returning false lets the Handler pass other message codes on to its own
                    // handleMessage.
                    return false;
                }
                CollectionInfoCompat collectionInfoCompat = (CollectionInfoCompat)this.target;
                Strings.check(message.obj);
                synchronized (collectionInfoCompat.info) {
                    throw null;
                }
            default:
                if (message.what == 1) {
                    SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView)this.target;
                    View.OnLongClickListener onLongClickListener = subsamplingScaleImageView.c0;
                    // The long click only happens when a long-click listener is set; without one
                    // the message is still consumed.
                    if (onLongClickListener != null) {
                        subsamplingScaleImageView.L = 0;
                        SubsamplingScaleImageView.a(subsamplingScaleImageView, onLongClickListener);
                        subsamplingScaleImageView.performLongClick();
                        SubsamplingScaleImageView.b(subsamplingScaleImageView);
                    }
                }
                // Every message reaches this return in the default kind, so any code other than 1
                // is consumed without effect.
                return true;
        }
    }
}
