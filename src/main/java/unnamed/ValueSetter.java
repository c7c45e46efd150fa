/*
 * Insets builder that sets the insets of one type on the platform builder, after mapping the type
 * through InsetsTypeMapper.
 */
package unnamed;

public final class ValueSetter extends InsetsBuilderImpl {

    public ValueSetter() {

    }

    public ValueSetter(WindowInsetsData insets) {
        super(insets);
    }

    @Override
    public void apply(int type, InsetsValue value) {
        WindowInsetsHelper.setInsets(
                platformBuilder,
                InsetsTypeMapper.of(type),
                value.getInsets());
    }
}
