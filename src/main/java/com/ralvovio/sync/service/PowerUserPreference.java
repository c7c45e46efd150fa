/*
 * Base for named preferences holding a type, a current value and a default value. create is the
 * factory: it replaces a null value or default with an empty string and returns a
 * PowerUserPreferenceImpl, and subclasses supply applyNewValue.
 */
package com.ralvovio.sync.service;

import unnamed.PowerUserPreferenceImpl;
import unnamed.PreferenceType;

public abstract class PowerUserPreference {

    public static PowerUserPreference create(String name, int type, String value, String defaultValue) {
        value = (value == null) ? "" : value;

        return new PowerUserPreferenceImpl(name, type, value, (defaultValue == null ? "" : defaultValue));
    }

    protected String name;
    protected PreferenceType type;
    protected Object value;
    protected Object defaultValue;

    protected PowerUserPreference() {}

    public PowerUserPreference(String name, int type, Object value, Object defaultValue) {
        this.name = name;
        this.type = resolvePreferenceType(type);
        this.value = value;
        this.defaultValue = defaultValue;
    }

    /**
     * Maps type codes 0, 1, 2, 3 and 6 to types; every other code, including 4 and 5, becomes
     * UNKNOWN.
     */
    private static PreferenceType resolvePreferenceType(int type) {
        switch (type) {
            case 0:
                return PreferenceType.STR;
            case 1:
                return PreferenceType.INT;
            case 2:
                return PreferenceType.BYTE;
            case 3:
                return PreferenceType.BOOL;
            case 6:
                return PreferenceType.INT64;
            default:
                return PreferenceType.UNKNOWN;
        }
    }

    abstract public void applyNewValue(String newValue);

    public boolean isDefault() {
        // value must be non-null here; create never passes a null value.
        return this.value.equals(this.defaultValue);
    }

    public String getName() {
        return name;
    }

    public PreferenceType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public long getId() {
        // The id is the name's String hash widened to long, so equal names share an id and
        // distinct names can collide.
        return this.getName().hashCode();
    }
}
