/*
 * A value key pairing a source handle with an enabled flag. Two keys are equal when their sources
 * are equal and their flags match, and the hash mixes the same two fields.
 */
package unnamed;

public final class SourceKey {
   public final SourceHandle source;
   public final boolean enabled;

   public SourceKey(SourceHandle source, boolean enabled) {
      this.source = source;
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isKey = other instanceof SourceKey;
      boolean equal = false;
      if (isKey) {
         SourceKey key = (SourceKey)other;
         // The other key's source is dereferenced, so a key with a null source throws here.
         if (key.source.equals(this.source) && key.enabled == this.enabled) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      int sourceHash = this.source.hashCode();
      int enabledHash = Boolean.valueOf(this.enabled).hashCode();
      // Boolean hashes are 1231 for true and 1237 for false, so keys that differ only in the flag
      // hash differently.
      return (sourceHash ^ 1000003) * 1000003 ^ enabledHash;
   }
}
