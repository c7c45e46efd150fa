/*
 * Builds a client configuration from a Context, filling each field with a fixed default, a newly
 * built helper or a process-wide shared pool. The pool is created lazily under a class-level lock
 * and reused by every later config. The looper, the throttle bounds and the time limits are fixed
 * here, and only enabled and requestFactory stay mutable after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;

public final class ClientConfig {
    public final boolean verbose;
    public final Pool pool;
    public final Context context;
    /**
     * Not assigned by the constructor, so it starts as false until a caller sets it.
     */
    public boolean enabled;
    public final DebugLogger sink;
    public final long timeoutMillis;
    public final RequestQueue requestQueue;
    public final long maxWaitMillis;
    public final Stats stats;
    public final Dispatcher dispatcher;
    public final AudioAttributesHolder pipeline;
    public RequestFactory requestFactory;
    public final int threadCount;
    public final Strategy strategy;
    public final Looper looper;
    public final LiveSpeedController throttle;

    public ClientConfig(Context context) {
        Dispatcher dispatcher = new Dispatcher(context, 2);
        RequestOptions options = new RequestOptions();
        IndexedFactory indexedFactory = new IndexedFactory(15);
        LogLevel baseLevel = LogLevel.BASE;
        LogLevel defaultLogLevel = new LogLevelBuilder(context).build();
        IntArrayHolder intArrayHolder = new IntArrayHolder(defaultLogLevel, indexedFactory);
        new RequestSourceFactory(context, options);
        RequestQueue httpRequestQueue = new RequestQueue();
        PoolDefaults defaults = SharedPool.defaults;
        Pool pool;
        // Locking on the class makes the null check and the creation one step, so configs built at
        // once on different threads still share one SharedPool instead of each making its own.
        synchronized (SharedPool.class) {
            if (SharedPool.instance == null) {
                SharedPoolBuilder builder = new SharedPoolBuilder(context);
                HashMap hashMap = builder.entries;
                Stats builderStats = builder.stats;
                boolean enabled = builder.enabled;
                // The builder's context, entries, capacity, stats and flag are copied into the
                // shared instance only on this first creation; later configs ignore their own
                // builder values.
                SharedPool.instance = new SharedPool(builder.context, hashMap, builder.capacity, builderStats, enabled);
            }
            pool = SharedPool.instance;
        }
        Stats stats = Stats.DEFAULT;
        DebugLogger debugLogger = new DebugLogger();
        this.context = context;
        this.dispatcher = dispatcher;
        this.requestFactory = intArrayHolder;
        this.requestQueue = httpRequestQueue;
        this.pool = pool;
        this.sink = debugLogger;
        Looper myLooper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper, such as a plain worker thread,
        // so the config then falls back to the main looper.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.pipeline = AudioAttributesHolder.DEFAULT;
        this.threadCount = 1;
        this.verbose = true;
        this.strategy = Strategy.DEFAULT;
        long StandardSpeedController = TimeUnits.convert(20L);
        long upperValue = TimeUnits.convert(500L);
        // Both bounds go through TimeUnits.convert before use, from inputs of 20 and 500, and
        // 0.999f is passed as the third argument.
        this.throttle = new LiveSpeedController(StandardSpeedController, upperValue, 0.999f);
        this.stats = stats;
        this.timeoutMillis = 500L;
        this.maxWaitMillis = 2000L;
    }
}
