/*
 * A one-method interface that delivers an object together with a Completion value.
 */
package unnamed;

public interface ResultListener {
    void onResult(Object callback, Completion comp);
}
