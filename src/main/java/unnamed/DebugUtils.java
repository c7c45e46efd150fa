/*
 * Fixes the debug level at 0 and runs a named initialisation when the class loads.
 */
package unnamed;

public abstract class DebugUtils {
   public static final int DEBUG_LEVEL;

    static {
        DEBUG_LEVEL = 0;
        CoroutineUtils.initialize("DebugUtils");
    }
}
