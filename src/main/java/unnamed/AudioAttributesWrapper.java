/*
 * Builds platform AudioAttributes from the builder held by the base class, which must be an
 * AudioAttributes.Builder, and wraps them in androidx's API 26 AudioAttributesImpl.
 */
package unnamed;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

public final class AudioAttributesWrapper extends AudioAttributesBase {

    public AudioAttributesWrapper(int bits) {
        super(bits);
    }

    @Override
    public final AudioAttributesImpl toAudioAttributesImpl() {
        AudioAttributes attr = ((AudioAttributes.Builder) this.builder).build();
        return new AudioAttributesImplApi26(attr);
    }
}
