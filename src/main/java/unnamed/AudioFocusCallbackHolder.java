/*
 * Receives audio-focus changes and reposts each one to the given Handler as an AudioFocusTask. The
 * controller's handling therefore runs on the handler's thread, not on the thread that delivered
 * the change.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusCallbackHolder implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController owner;
    public final Handler handler;

    public AudioFocusCallbackHolder(AudioFocusController owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(final int focusChange) {
        handler.post(new AudioFocusTask(this, focusChange, 0));
    }
}
