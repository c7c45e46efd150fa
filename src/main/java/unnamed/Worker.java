package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs jobs: perform first, then complete with a non-null result.
 */
public interface Worker {
    <T> void addJob(Job<T> job);

    <T> void addJob(Function0 perform, Function1 complete);
}
