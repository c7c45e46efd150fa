package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs submitted requests one after the other, off the main thread. */
public final class RequestDispatcher {
    private static RequestDispatcher instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    public final void submit(ShareRequest request) {
        executor.execute(request);
    }
}
