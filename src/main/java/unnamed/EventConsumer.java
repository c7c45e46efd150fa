/*
 * ValueCallback that receives a PlayerEventListener. Mode 0 passes the owner's current tracks to
 * onTracksChanged. Any other mode reads the owner's viewSpec and only checks that the listener is
 * non-null, calling nothing on it.
 */
package unnamed;

import java.util.Objects;

public final class EventConsumer implements ValueCallback {

    public final int mode;
    public final ScreenOwner owner;

    public EventConsumer(ScreenOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.mode;
        // The cast happens before the mode check, so in every mode an argument that is not a
        // PlayerEventListener throws ClassCastException.
        PlayerEventListener listener = (PlayerEventListener) obj;
        switch (mode) {
            case 0:
                ScreenOwner owner = this.owner;
                listener.onTracksChanged(owner.tracks);
                return;
            default:
                ScreenOwner owner2 = this.owner;
                ViewSpec viewSpec = owner2.viewSpec;
                Objects.requireNonNull(listener);
                return;
        }
    }
}
