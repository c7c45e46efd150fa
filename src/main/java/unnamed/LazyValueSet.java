package unnamed;

import java.util.Set;

import com.google.firebase.inject.Provider;

/**
 * A set whose values come from firebase sources read on first use (DispatchRunnable kind 6):
 * sources added before then wait in pendingSources, later ones are read at once. (The library's own
 * lazy set is package-private.)
 */
public final class LazyValueSet {
    public volatile Set<Object> values;
    public final Set<Provider<Object>> pendingSources;

    public LazyValueSet(Set<Provider<Object>> pendingSources) {
        this.pendingSources = pendingSources;
    }
}
