package unnamed;

/**
 * Single-argument function over untyped Objects; callers cast the result.
 */
public interface Mapper {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    Object apply(Object t);
}
