/*
 * Static helpers for protobuf-lite code: a UTF-8 charset, a shared empty byte array, a null check,
 * a 32-bit hash of a long, and the merging of two messages of the same type through a builder.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
	public static final Charset UTF_8 = Charset.forName("UTF-8");

	public static final byte[] EMPTY_BYTES;

	static {
		Charset.forName("ISO-8859-1");
		EMPTY_BYTES = new byte[0];
		ByteBuffer.wrap(EMPTY_BYTES);
		// Size check on the empty buffer; it never fails.
		if (0 - 0 + 0 > Integer.MAX_VALUE) {
			try {
				throw InvalidProtocolBufferException.f();
			} catch (InvalidProtocolBufferException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}

	public static void checkNotNull(Object object, String message){
		if (object == null) {
			throw new NullPointerException(message);
		}
	}

	/**
	 * Folds the high 32 bits onto the low ones with XOR, as Long.hashCode does; for n = 1L << 32
	 * the result is 1.
	 */
	public static final int hashLong(final long n) {
		return (int) (n ^ n >>> 32);
	}

	/**
	 * Seeds a builder from obj through d(5), merges other into it and builds a new message. other
	 * must be an instance of the builder's default type, or IllegalArgumentException is thrown.
	 */
	public static androidx.datastore.preferences.protobuf.d mergeMessage(final Object obj, final Object other) {
		androidx.datastore.preferences.protobuf.d message = (androidx.datastore.preferences.protobuf.d) obj;
		ProtoBuilder builder = (ProtoBuilder) message.d(5);
		builder.copyOnWrite();
		ProtoBuilder.mergeFromInstance(builder.instance, message);
		androidx.datastore.preferences.protobuf.a otherMessage = (androidx.datastore.preferences.protobuf.a) other;
		if (!builder.defaultInstance.getClass().isInstance(otherMessage)) {
			throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
		}
		builder.copyOnWrite();
		ProtoBuilder.mergeFromInstance(builder.instance, (androidx.datastore.preferences.protobuf.d) otherMessage);
		return builder.build();
	}
}
