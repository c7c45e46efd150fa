package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Work on a context, by kind. Kind 1 (posted by DispatchRunnable kind 16 a few seconds after
 * start) writes the app's startup profile on a background thread.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            new Thread(() -> ProfileInstaller.writeProfile(context)).start();
        }
    }
}
