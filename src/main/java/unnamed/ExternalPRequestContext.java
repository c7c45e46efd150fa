/*
 * Value object holding one nullable product id, with equality, hashing and text form all based on
 * that id. Two instances are equal when both ids are null or both hold equal values.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext2 {
   public final Integer originAssociatedProductId;

   public ExternalPRequestContext(Integer originAssociatedProductId) {
      this.originAssociatedProductId = originAssociatedProductId;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof ExternalPRequestContext) {
         ExternalPRequestContext other = (ExternalPRequestContext) o;
         Integer id = this.originAssociatedProductId;
         // A null id equals only another null id, so this avoids calling equals on null.
         if (id == null) {
            return other.originAssociatedProductId == null;
         }
         return id.equals(other.originAssociatedProductId);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      Integer id = this.originAssociatedProductId;
      // A null id hashes as 0, so its result is just the constant 1000003; id 5 gives 5 ^ 1000003
      // = 1000006.
      return (id == null ? 0 : id.hashCode()) ^ 1000003;
   }

   @Override
   public final String toString() {
      return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
   }
}
