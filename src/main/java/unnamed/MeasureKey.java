/*
 * Immutable value key of three ints and a float that compares and hashes all four fields, so it
 * can serve as a hash map key.
 */
package unnamed;

public final class MeasureKey {
	public final int key;
	public final int offset;
	public final int count;
	public final float ratio;

	public MeasureKey(int key, int offset, int count, float ratio) {
		this.key = key;
		this.offset = offset;
		this.count = count;
		this.ratio = ratio;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof MeasureKey) {
			MeasureKey other = (MeasureKey) o;
			return (this.key == other.key && this.offset == other.offset && this.count == other.count && this.ratio == other.ratio);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Uses a 31-multiplier chain seeded at 217 (7*31), with the ratio contributing its raw
		// IEEE bits.
		return ((((((217 + this.key) * 31) + this.offset) * 31) + this.count) * 31) + Float.floatToRawIntBits(this.ratio);
	}
}
