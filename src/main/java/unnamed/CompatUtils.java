/*
 * Static wrappers around MediaCodec.CryptoInfo.Pattern construction and LocaleList equality.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.LocaleList;

public abstract class CompatUtils {

	/**
	 * Both the encrypt and the skip block counts are 0.
	 */
	public static MediaCodec.CryptoInfo.Pattern newEmptyCryptoPattern() {
		return new MediaCodec.CryptoInfo.Pattern(0, 0);
	}
	public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(final int encryptBlocks, final int skipBlocks) {
		return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
	}

	public static void placeholder() {}
	/**
	 * Calls equals on localeList, so localeList must not be null, while other may be any object.
	 */
	public static boolean localeListEquals(final Object other, final LocaleList localeList) {
		return localeList.equals(other);
	}
}
