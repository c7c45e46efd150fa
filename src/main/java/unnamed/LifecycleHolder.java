package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The process-wide lifecycle counts (started and resumed activities) and the registry that turns
 * them into pause and stop events; DispatchingRunnable kind 20 runs the delayed pause/stop check.
 */
public final class LifecycleHolder {
    public final LifecycleRegistry registry;
    public int startedCount;
    public int resumedCount;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleHolder(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
