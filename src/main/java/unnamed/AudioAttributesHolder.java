/*
 * Lazily builds and caches media-usage AudioAttributes; every holder compares equal and shares one
 * fixed hash.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHolder {
    public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder();
    public android.media.AudioAttributes attributes;

    public final AudioAttributes getAttributes() {
        // Built on the first call and kept in attributes, so later calls return the same object.
        if (attributes == null) {

            android.media.AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setFlags(0)
                    .setUsage(android.media.AudioAttributes.USAGE_MEDIA);

            // The capture policy setter exists only from API 29, so on older devices the
            // attributes are built without it.
            if (DeviceInfo.sdkInt >= 29) {
                NotificationHelper.setAllowedCapture(builder,
                        android.media.AudioAttributes.ALLOW_CAPTURE_BY_ALL);
            }

            attributes = builder.build();
        }

        return attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioAttributesHolder that = (AudioAttributesHolder) obj;
        // No fields take part in equality, so any two instances of this exact class are equal,
        // which matches the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 15699889;
    }
};
