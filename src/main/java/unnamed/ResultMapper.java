/*
 * Single-method interface that turns an Input into a Result.
 */
package unnamed;

public interface ResultMapper {
    Result map(Input input);
}
