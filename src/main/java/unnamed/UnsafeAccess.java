/*
 * Looks up the Unsafe instance by reflection: each declared field of Unsafe is opened and read
 * statically, and the first value that is an Unsafe is returned, or null if none is. run lets this
 * lookup serve as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccess implements PrivilegedExceptionAction {
  public static Unsafe getUnsafe() throws IllegalAccessException {
    for (Field field : Unsafe.class.getDeclaredFields()) {
      field.setAccessible(true);
      Class<Unsafe> cls = Unsafe.class;

      Object obj = field.get(null);
      if (cls.isInstance(obj)) {
        return cls.cast(obj);
      }
    }
    return null;
  }

  @Override
  public final Object run() throws IllegalAccessException {
    return getUnsafe();
  }
}
