/*
 * Abstract base that only adds the constant NONE, equal to 0, to ViewStateBase.
 */
package unnamed;

public abstract class ViewStateDefaults extends ViewStateBase {

    public static final int NONE = 0;
}
