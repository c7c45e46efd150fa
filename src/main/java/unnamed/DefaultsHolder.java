/*
 * Holds one shared DefaultValues instance, created when the class is initialized.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultValues DEFAULT_HOLDER = new DefaultValues();
}
