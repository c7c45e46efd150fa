/*
 * Pairs a key with completion and cancellation flags and an observer registry. Equality and
 * hashing go by the key alone, so wrappers of equal keys match each other in hashed collections.
 */
package unnamed;

public final class ObjectKeyWrapper {

	public final Object key;

	public boolean completed;

	public ObserverRegistry observers;

	public boolean cancelled;

	public ObjectKeyWrapper(Object key) {
		this.key = key;
		this.observers = new ObserverRegistry(2);
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || ObjectKeyWrapper.class != obj.getClass()) {
			return false;
		}
		return this.key.equals(((ObjectKeyWrapper) obj).key);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return this.key.hashCode();
	}
}
