/*
 * Models one named setting with a numeric type code, a current value and a default. create is the
 * factory: it turns null strings into empty ones and builds a CorePowerUserPreference, whose
 * applyNewValue hands a new string to uSyncLib.setPowerUserPreference rather than editing this
 * object.
 */
package com.ralvovio.synccore;

public abstract class PowerUserPreference {
    protected String name;
    protected Type type;
    protected Object value;
    protected Object defaultValue;

    public enum Type {
        STR,
        INT,
        BYTE,
        BOOL,
        STRUCT,
        MEMRNG,
        INT64,
        UNKNOWN
    }

    public Type getType() {
        return type;
    }

    public String     getName()         { return name; }
    /**
     * The id is the name's String hash widened to long, so it stays within int range and can be
     * negative; two names with equal hashes share an id.
     */
    public long       getId()           { return getName().hashCode(); }
    public Object     getValue()        { return value; }
    public Object     getDefaultValue() { return defaultValue; }
    /**
     * Uses value.equals, so for objects built by create, where nulls become empty strings, a blank
     * value compares equal to a blank default.
     */
    public boolean    isDefault()       { return value.equals(defaultValue); }


    public abstract void applyNewValue(String newValue);

    public PowerUserPreference() {
    }

    public PowerUserPreference(String name, int type, Object value, Object defaultValue) {
        this.name = name;
        this.type = resolveType(type);
        this.value = value;
        this.defaultValue = defaultValue;
    }

    public static PowerUserPreference create(String name, int type, String value, String defaultValue) {
        if (value == null)
            value = "";
        if (defaultValue == null)
            defaultValue = "";

        return new CorePowerUserPreference(name, type, value, defaultValue);
    }

    /**
     * Codes 0, 1, 2, 3 and 6 map to STR, INT, BYTE, BOOL and INT64; every other code, such as 4 or
     * 5, gives UNKNOWN, so STRUCT and MEMRNG are never returned here.
     */
    private static Type resolveType(int type) {
        switch (type) {
            case 0:  return Type.STR;
            case 1:  return Type.INT;
            case 6:  return Type.INT64;
            case 2:  return Type.BYTE;
            case 3:  return Type.BOOL;
            default: return Type.UNKNOWN;
        }
    }

    public static class CorePowerUserPreference extends PowerUserPreference {

        public CorePowerUserPreference(String name, int type, Object value, Object defaultValue) {
            super(name, type, value, defaultValue);
        }

        @Override
        public void applyNewValue(String newValue) {
            uSyncLib.setPowerUserPreference(name, 0, newValue);
        }
    }
}
