/*
 * Decodes a 32-bit MPEG audio frame header into public fields. parseHeader returns false, with no
 * field changed, when the sync pattern is missing or the version, layer, bitrate or sample-rate
 * index is reserved. Otherwise it fills every field from lookup tables in SettingsStore.
 */
package unnamed;

import java.io.Serializable;

public final class MpegFrameHeader {

    public int bitrate;

    public int channelCount;

    public int frameSize;

    public Serializable layer;

    public int sampleRate;

    public int samplesPerFrame;

    public int version;

    public boolean parseHeader(int headerData) {

        // The top 11 bits must all be set, so 0xFFFB9064 passes and 0x7FFB9064 is rejected.
        boolean valid = (headerData & 0xffe00000) == 0xffe00000;
        if (!valid) {
            return false;
        }

        // Version bits: 3 = MPEG-1, 2 = MPEG-2, 0 = MPEG-2.5, 1 is reserved
        int versionIndex = (headerData >>> 19) & 3;
        if (versionIndex == 1)
            return false;

        // Layer bits: 3 = Layer I, 2 = Layer II, 1 = Layer III, 0 is reserved
        int layerInt = (headerData >>> 17) & 3;
        if (layerInt == 0) {
            return false;
        }

        int bitrateIndex = (headerData >>> 12) & 0xf;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }

        int sampleRateIndex = (headerData >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return false;
        }

        version = versionIndex;

        // Layer value 3 reads entry 0 and value 1 reads entry 2.
        layer = SettingsStore.LAYERS[3 - layerInt];

        sampleRate = SettingsStore.SAMPLE_RATES[sampleRateIndex];

        if (version == 2)
            sampleRate /= 2;
        else if (version == 0)
            sampleRate /= 4;

        int padding = (headerData >>> 9) & 1;

        switch (layerInt) {
            case 3:
                samplesPerFrame = 384;
                break;
            case 2:
                samplesPerFrame = 1152;
                break;
            case 1:
                samplesPerFrame = version == 3 ? 1152 : 576;
                break;
            default:
                throw new IllegalArgumentException();
        }

        if (layerInt == 3) {
            // bitrateIndex is 1 to 14 here, so subtracting 1 gives entries 0 to 13.
            bitrate = version == 3
                    ? SettingsStore.BITRATES_V1_L1[bitrateIndex - 1]
                    : SettingsStore.BITRATES_V2_L1[bitrateIndex - 1];

            frameSize = (12 * bitrate / sampleRate + padding) * 4;

        } else {

            if (version == 3) {
                if (layerInt == 2)
                    bitrate = SettingsStore.BITRATES_V1_L2[bitrateIndex - 1];
                else
                    bitrate = SettingsStore.BITRATES_V1_L3[bitrateIndex - 1];

                frameSize = (144 * bitrate) / sampleRate + padding;

            } else {
                bitrate = SettingsStore.BITRATES_V2_L2_L3[bitrateIndex - 1];

                int mult = layerInt == 1 ? 72 : 144;

                frameSize = (mult * bitrate) / sampleRate + padding;
            }
        }

        int modeInt = (headerData >> 6) & 3;
        // Mode value 3 means one channel, and each other value means two.
        channelCount = modeInt == 3 ? 1 : 2;

        return true;
    }
}
