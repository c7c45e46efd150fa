/*
 * Marker interface that adds no members beyond those inherited from JobState.
 */
package unnamed;

public interface ReactiveSource extends JobState {

}
