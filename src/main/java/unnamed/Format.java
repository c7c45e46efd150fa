/*
 * An immutable description of a media track: ids, label, language, flags, bitrates, codecs, MIME
 * types, dimensions, audio parameters and DRM data. It is built from an ImageRequestBuilder and
 * turned back into one by toBuilder, and it can be compared, hashed and sent through a Parcel.
 * Both constructors derive bitrate from the peak and average values and pick exoMediaCryptoType
 * from metadata. writeToParcel and the Parcel constructor must keep the same field order. hashCode
 * is cached, and equals uses cached hashes as a shortcut.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Format implements Parcelable {
    public static final Parcelable.Creator<Format> CREATOR = new ParcelCreator(20);
    /**
     * A value of 0 means not computed yet. Since all other fields are final, a cached value never
     * goes stale.
     */
    public int hashCodeCache;
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    /**
     * Derived rather than stored in the parcel: peakBitrate, or averageBitrate when the peak is
     * -1.
     */
    public final int bitrate;
    public final String codecs;
    public final Transform drmInitData;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    /**
     * Never null, since a null builder list becomes an empty list. Entries are treated as byte
     * arrays by equals and parceling.
     */
    public final List initializationData;
    public final DrmInfo metadata;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final ColorSpec colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    /**
     * Not written to the parcel; each constructor sets it from its inputs.
     */
    public final Class exoMediaCryptoType;

    public Format(ImageRequestBuilder builder) {
        this.id = builder.cacheKey;
        this.label = builder.sourcePath;
        this.language = BuildInfo.normalizeLanguage(builder.mimeType);
        this.selectionFlags = builder.sampleSize;
        this.roleFlags = builder.quality;
        int average = this.averageBitrate = builder.priority;
        int peak = builder.timeout;
        this.peakBitrate = peak;
        // For example, a peak of -1 with an average of 128000 gives 128000, and a peak of 256000
        // gives 256000.
        this.bitrate = peak != -1 ? peak : average;
        this.codecs = builder.userAgent;
        this.drmInitData = builder.transform;
        this.containerMimeType = builder.title;
        this.sampleMimeType = builder.subtitle;
        this.maxInputSize = builder.retryCount;
        List headers = builder.headers;
        this.initializationData = headers == null ? Collections.emptyList() : headers;
        this.metadata = builder.listener;
        this.subsampleOffsetUs = builder.deadlineMillis;
        this.width = builder.startIndex;
        this.height = builder.endIndex;
        this.frameRate = builder.scale;
        int rotation = builder.rotation;
        // -1 marks an unset value. It is stored as 0 for rotation, encoderDelay and
        // encoderPadding, and an alpha of -1.0 becomes a ratio of 1.0.
        this.rotationDegrees = rotation == -1 ? 0 : rotation;
        float alpha = builder.alpha;
        this.pixelWidthHeightRatio = alpha == -1.0F ? 1.0F : alpha;
        this.projectionData = builder.payload;
        this.stereoMode = builder.stride;
        this.colorInfo = builder.loader;
        this.channelCount = builder.offsetX;
        this.sampleRate = builder.offsetY;
        this.pcmEncoding = builder.offsetZ;
        int maxWidth = builder.maxWidth;
        this.encoderDelay = maxWidth == -1 ? 0 : maxWidth;
        int maxHeight = builder.maxHeight;
        this.encoderPadding = maxHeight == -1 ? 0 : maxHeight;
        this.accessibilityChannel = builder.flags;
        Class decoderClass = builder.decoderClass;
        // An explicit decoder class wins. Otherwise AppInfo.class is used when metadata is
        // present, and null when it is absent.
        if (decoderClass == null && this.metadata != null) {
            this.exoMediaCryptoType = AppInfo.class;
        } else {
            this.exoMediaCryptoType = decoderClass;
        }
    }

    /**
     * Copies each stored field into a fresh builder. bitrate is not copied because the constructor
     * derives it again, and the defaults applied in the constructor (rotation 0, ratio 1.0) are
     * copied as they are.
     */
    public final ImageRequestBuilder toBuilder() {
        ImageRequestBuilder builder = new ImageRequestBuilder(0);
        builder.cacheKey = this.id;
        builder.sourcePath = this.label;
        builder.mimeType = this.language;
        builder.sampleSize = this.selectionFlags;
        builder.quality = this.roleFlags;
        builder.priority = this.averageBitrate;
        builder.timeout = this.peakBitrate;
        builder.userAgent = this.codecs;
        builder.transform = this.drmInitData;
        builder.title = this.containerMimeType;
        builder.subtitle = this.sampleMimeType;
        builder.retryCount = this.maxInputSize;
        builder.headers = this.initializationData;
        builder.listener = this.metadata;
        builder.deadlineMillis = this.subsampleOffsetUs;
        builder.startIndex = this.width;
        builder.endIndex = this.height;
        builder.scale = this.frameRate;
        builder.rotation = this.rotationDegrees;
        builder.alpha = this.pixelWidthHeightRatio;
        builder.payload = this.projectionData;
        builder.stride = this.stereoMode;
        builder.loader = this.colorInfo;
        builder.offsetX = this.channelCount;
        builder.offsetY = this.sampleRate;
        builder.offsetZ = this.pcmEncoding;
        builder.maxWidth = this.encoderDelay;
        builder.maxHeight = this.encoderPadding;
        builder.flags = this.accessibilityChannel;
        builder.decoderClass = this.exoMediaCryptoType;
        return builder;
    }

    /**
     * Returns -1 when either dimension is -1. For example, 1920 by 1080 gives 2073600.
     */
    public final int getPixelCount() {
        int width = this.width;
        int pixelCount = -1;
        if (width != -1) {
            int height = this.height;
            if (height != -1) {
                pixelCount = width * height;
            }
        }

        return pixelCount;
    }

    /**
     * Entries are compared by content with Arrays.equals, because comparing byte arrays with
     * equals would compare references. Each entry is cast to byte[].
     */
    public final boolean initializationDataEquals(Format other) {
        List data = this.initializationData;
        if (data.size() != other.initializationData.size()) {
            return false;
        } else {
            for (int i = 0; i < data.size(); ++i) {
                if (!Arrays.equals((byte[]) data.get(i), (byte[]) other.initializationData.get(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Requires the exact class, not a subclass. When both cached hashes are nonzero and differ, it
     * returns false without comparing fields. Float.compare makes NaN equal NaN and treats 0.0 and
     * -0.0 as different. bitrate is not compared because it is derived.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Format.class == o.getClass()) {
            Format other = (Format) o;
            int hash = this.hashCodeCache;
            if (hash != 0) {
                int otherHash = other.hashCodeCache;
                if (otherHash != 0 && hash != otherHash) {
                    return false;
                }
            }

            return this.selectionFlags == other.selectionFlags && this.roleFlags == other.roleFlags && this.averageBitrate == other.averageBitrate && this.peakBitrate == other.peakBitrate && this.maxInputSize == other.maxInputSize && this.subsampleOffsetUs == other.subsampleOffsetUs && this.width == other.width && this.height == other.height && this.rotationDegrees == other.rotationDegrees && this.stereoMode == other.stereoMode && this.channelCount == other.channelCount && this.sampleRate == other.sampleRate && this.pcmEncoding == other.pcmEncoding && this.encoderDelay == other.encoderDelay && this.encoderPadding == other.encoderPadding && this.accessibilityChannel == other.accessibilityChannel && Float.compare(this.frameRate, other.frameRate) == 0 && Float.compare(this.pixelWidthHeightRatio, other.pixelWidthHeightRatio) == 0 && BuildInfo.areEqual(this.exoMediaCryptoType, other.exoMediaCryptoType) && BuildInfo.areEqual(this.id, other.id) && BuildInfo.areEqual(this.label, other.label) && BuildInfo.areEqual(this.codecs, other.codecs) && BuildInfo.areEqual(this.containerMimeType, other.containerMimeType) && BuildInfo.areEqual(this.sampleMimeType, other.sampleMimeType) && BuildInfo.areEqual(this.language, other.language) && Arrays.equals(this.projectionData, other.projectionData) && BuildInfo.areEqual(this.drmInitData, other.drmInitData) && BuildInfo.areEqual(this.colorInfo, other.colorInfo) && BuildInfo.areEqual(this.metadata, other.metadata) && this.initializationDataEquals(other);
        } else {
            return false;
        }
    }

    /**
     * A 31-multiplier fold that starts from 17 (527 is 17 times 31). drmInitData contributes only
     * Arrays.hashCode of its entries, and subsampleOffsetUs is cast to int. initializationData,
     * projectionData, metadata and colorInfo are not hashed. A real hash of 0 is recomputed on
     * every call.
     */
    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            String id = this.id;
            int result = (527 + (id == null ? 0 : id.hashCode())) * 31;
            String label = this.label;
            result = (result + (label != null ? label.hashCode() : 0)) * 31;
            String language = this.language;
            result = (((((result + (language == null ? 0 : language.hashCode())) * 31 + this.selectionFlags) * 31 + this.roleFlags) * 31 + this.averageBitrate) * 31 + this.peakBitrate) * 31;
            String codecs = this.codecs;
            result = (result + (codecs == null ? 0 : codecs.hashCode())) * 31;
            Transform drmInitData = this.drmInitData;
            result = (result + (drmInitData == null ? 0 : Arrays.hashCode(drmInitData.entries))) * 31;
            String containerMimeType = this.containerMimeType;
            result = (result + (containerMimeType == null ? 0 : containerMimeType.hashCode())) * 31;
            String sampleMimeType = this.sampleMimeType;
            result = (((((result + (sampleMimeType == null ? 0 : sampleMimeType.hashCode())) * 31 + this.maxInputSize) * 31 + (int) this.subsampleOffsetUs) * 31 + this.width) * 31 + this.height) * 31;
            result = ((Float.floatToIntBits(this.frameRate) + result) * 31 + this.rotationDegrees) * 31;
            result = ((((((((Float.floatToIntBits(this.pixelWidthHeightRatio) + result) * 31 + this.stereoMode) * 31 + this.channelCount) * 31 + this.sampleRate) * 31 + this.pcmEncoding) * 31 + this.encoderDelay) * 31 + this.encoderPadding) * 31 + this.accessibilityChannel) * 31;
            Class cryptoType = this.exoMediaCryptoType;
            this.hashCodeCache = result + (cryptoType != null ? cryptoType.hashCode() : 0);
        }

        return this.hashCodeCache;
    }

    /**
     * Presizes the StringBuilder by adding the lengths of the six string fields to 104. It then
     * prints ids, MIME types, codecs, bitrate and language, then [width, height, frameRate], then
     * [channelCount, sampleRate].
     */
    @Override
    public final String toString() {
        String id = this.id;
        int length = Config.addLength(104, id);
        String label = this.label;
        int length1 = Config.addLength(length, label);
        String containerMimeType = this.containerMimeType;
        int length2 = Config.addLength(length1, containerMimeType);
        String sampleMimeType = this.sampleMimeType;
        int length3 = Config.addLength(length2, sampleMimeType);
        String codecs = this.codecs;
        int length4 = Config.addLength(length3, codecs);
        String language = this.language;
        return Strings.finishString(Config.newBuilder(Config.addLength(length4, language), "Format(", id, ", ", label).append(", ").append(containerMimeType).append(", ").append(sampleMimeType).append(", ").append(codecs).append(", ").append(this.bitrate).append(", ").append(language).append(", [").append(this.width).append(", ").append(this.height).append(", ").append(this.frameRate).append("], [").append(this.channelCount).append(", "), this.sampleRate, "])"
        );
    }

    /**
     * bitrate, hashCodeCache and exoMediaCryptoType are not written. initializationData is written
     * as a count followed by each array. projectionData is written as a 0 or 1 presence flag,
     * followed by the array when present.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.label);
        parcel.writeString(this.language);
        parcel.writeInt(this.selectionFlags);
        parcel.writeInt(this.roleFlags);
        parcel.writeInt(this.averageBitrate);
        parcel.writeInt(this.peakBitrate);
        parcel.writeString(this.codecs);
        parcel.writeParcelable(this.drmInitData, 0);
        parcel.writeString(this.containerMimeType);
        parcel.writeString(this.sampleMimeType);
        parcel.writeInt(this.maxInputSize);
        List data = this.initializationData;
        int size = data.size();
        parcel.writeInt(size);

        for (int i = 0; i < size; ++i) {
            parcel.writeByteArray((byte[]) data.get(i));
        }

        parcel.writeParcelable(this.metadata, 0);
        parcel.writeLong(this.subsampleOffsetUs);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeFloat(this.frameRate);
        parcel.writeInt(this.rotationDegrees);
        parcel.writeFloat(this.pixelWidthHeightRatio);
        byte[] projectionData = this.projectionData;
        int hasProjectionData = projectionData == null ? 0 : 1;
        int sdkInt = BuildInfo.SDK_INT;
        parcel.writeInt(hasProjectionData);
        if (projectionData != null) {
            parcel.writeByteArray(projectionData);
        }

        parcel.writeInt(this.stereoMode);
        // colorInfo is written with the caller's flags, while drmInitData and metadata are written
        // with 0.
        parcel.writeParcelable(this.colorInfo, flags);
        parcel.writeInt(this.channelCount);
        parcel.writeInt(this.sampleRate);
        parcel.writeInt(this.pcmEncoding);
        parcel.writeInt(this.encoderDelay);
        parcel.writeInt(this.encoderPadding);
        parcel.writeInt(this.accessibilityChannel);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change on one side must be
     * mirrored on the other.
     */
    public Format(Parcel parcel) {
        this.id = parcel.readString();
        this.label = parcel.readString();
        this.language = parcel.readString();
        this.selectionFlags = parcel.readInt();
        this.roleFlags = parcel.readInt();
        int average = this.averageBitrate = parcel.readInt();
        int peak = parcel.readInt();
        this.peakBitrate = peak;
        this.bitrate = peak != -1 ? peak : average;
        this.codecs = parcel.readString();
        this.drmInitData = (Transform) parcel.readParcelable(Transform.class.getClassLoader());
        this.containerMimeType = parcel.readString();
        this.sampleMimeType = parcel.readString();
        this.maxInputSize = parcel.readInt();
        int count = parcel.readInt();
        this.initializationData = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            byte[] entry = parcel.createByteArray();
            // createByteArray yields null for a null array, and getClass turns such an entry into
            // a NullPointerException.
            entry.getClass();
            this.initializationData.add(entry);
        }
        this.metadata = (DrmInfo) parcel.readParcelable(DrmInfo.class.getClassLoader());
        this.subsampleOffsetUs = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.frameRate = parcel.readFloat();
        this.rotationDegrees = parcel.readInt();
        this.pixelWidthHeightRatio = parcel.readFloat();
        int sdkInt = BuildInfo.SDK_INT;
        this.projectionData = parcel.readInt() != 0 ? parcel.createByteArray() : null;
        this.stereoMode = parcel.readInt();
        this.colorInfo = (ColorSpec) parcel.readParcelable(ColorSpec.class.getClassLoader());
        this.channelCount = parcel.readInt();
        this.sampleRate = parcel.readInt();
        this.pcmEncoding = parcel.readInt();
        this.encoderDelay = parcel.readInt();
        this.encoderPadding = parcel.readInt();
        this.accessibilityChannel = parcel.readInt();
        // No decoder class travels through the parcel, so the type is AppInfo.class whenever
        // metadata is present and null otherwise.
        this.exoMediaCryptoType = this.metadata != null ? AppInfo.class : null;
    }
}
