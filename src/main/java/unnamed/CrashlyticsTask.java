/*
 * Runnable that passes a stored CrashlyticsCore and Throwable to one of two static CrashlyticsCore
 * methods. Mode 0 selects h, and any other mode value selects c.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask implements Runnable {

    public final int mode;
    public final CrashlyticsCore core;
    public final Throwable error;

    public CrashlyticsTask(CrashlyticsCore core, Throwable error, int i) {
        this.mode = i;
        this.core = core;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CrashlyticsCore.h(this.core, this.error);
                return;
            default:
                CrashlyticsCore.c(this.core, this.error);
                return;
        }
    }
}
