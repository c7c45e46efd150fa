/*
 * Lifecycle stages listed in ascending order, so ordinal comparisons rank them.
 */
package unnamed;

public enum LifecycleState {
	DESTROYED,
	INITIALIZED,
	CREATED,
	STARTED,
	RESUMED,
}
