/*
 * Wraps a sun.misc.Unsafe instance to read and write fields and array elements by raw memory
 * offset. Offset queries and int, long and object access go straight to Unsafe, while boolean,
 * byte, float and double access is left abstract for subclasses. Getters take the offset before
 * the target, the reverse of Unsafe's own order.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
   public final Unsafe unsafe;

   public UnsafeAccessor(Unsafe unsafe) {
      this.unsafe = unsafe;
   }

   public abstract boolean getBoolean(long offset, Object target);

   public abstract byte getByte(long offset, Object target);

   public final int getArrayBaseOffset(Class arrayClass) {
      return this.unsafe.arrayBaseOffset(arrayClass);
   }

   /**
    * An element at index i lies at getArrayBaseOffset plus i times this scale; with base 16 and
    * scale 4, index 3 is at offset 28.
    */
   public final int getArrayIndexScale(Class arrayClass) {
      return this.unsafe.arrayIndexScale(arrayClass);
   }

   public final int getInt(long offset, Object target) {
      return this.unsafe.getInt(target, offset);
   }

   public final long getLong(long offset, Object target) {
      return this.unsafe.getLong(target, offset);
   }

   public final Object getObject(long offset, Object target) {
      return this.unsafe.getObject(target, offset);
   }

   /**
    * The returned offset is what the get and put methods expect for that field on an instance of
    * its class.
    */
   public final long getObjectFieldOffset(Field field) {
      return this.unsafe.objectFieldOffset(field);
   }

   public abstract float getFloat(long offset, Object target);

   public abstract double getDouble(long offset, Object target);

   public abstract void putBoolean(Object target, long offset, boolean value);

   public abstract void putByte(Object target, long offset, byte value);

   /**
    * The value comes before the offset here, unlike putLong and putObject, so callers must keep
    * this argument order.
    */
   public final void putInt(Object target, int value, long offset) {
      this.unsafe.putInt(target, offset, value);
   }

   public final void putLong(Object target, long offset, long value) {
      this.unsafe.putLong(target, offset, value);
   }

   public final void putObject(Object target, long offset, Object value) {
      this.unsafe.putObject(target, offset, value);
   }

   public abstract void putFloat(Object target, long offset, float value);

   public abstract void putDouble(Object target, long offset, double value);
}
