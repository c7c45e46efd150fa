package unnamed;

/**
 * A function that takes one object and returns one.
 */
public interface ObjectFunction extends Nt {

    Object invoke(Object obj);

}
