/*
 * Builds EncodingStream objects that all share one SharedConfig and EncodingProvider, and only for
 * encodings in the set given at construction. That set is kept by reference, so later changes to
 * it change what create accepts.
 */
package unnamed;

import java.util.Set;

public final class StreamFactory implements EncodingFactory {
	public StreamFactory(Set<Encoding> supportedEncodings,
	                     SharedConfig sharedConfig,
	                     EncodingProvider encodingProvider) {
		this.encodings = supportedEncodings;
		this.config = sharedConfig;
		this.provider = encodingProvider;
	}

	public final EncodingStream create(String nodeName, Encoding encoding, Mapper mapper) {
		// An unsupported encoding throws IllegalArgumentException whose message lists the accepted
		// set.
		if (!encodings.contains(encoding))
			throw new IllegalArgumentException(String.format(
					"%s is not supported byt this factory. Supported encodings are: %s.",
					encoding,
					encodings
			));

		return new EncodingStream(config, nodeName, encoding, mapper, provider);
	}

	public final Set<Encoding> encodings;
	public final SharedConfig config;
	public final EncodingProvider provider;
}
