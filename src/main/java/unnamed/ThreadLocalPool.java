/*
 * A static initializer sets DEFAULT_INDEX to 0 and fills a local array with four fresh ThreadLocal
 * instances.
 */
package unnamed;

public abstract class ThreadLocalPool {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] arr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = new ThreadLocal<>();
        }
    }
}
