/*
 * Concrete DelegatingBase that passes its delegate target straight to the superclass.
 */
package unnamed;

public final class SimpleDelegating extends DelegatingBase {
    public SimpleDelegating(DelegateTarget delegate) {
        super(delegate);
    }
}
