/*
 * Holds a Class reference as a TypeSource, with no behaviour of its own.
 */
package unnamed;

public final class ClassRef implements TypeSource {
   public final Class<?> type;

   public ClassRef(Class<?> cls) {
      super();
      this.type = cls;
   }
}
