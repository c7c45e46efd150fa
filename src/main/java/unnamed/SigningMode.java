/*
 * Lists the three signing modes that code can compare or switch on: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum SigningMode {
    DEFAULT,
    SIGNED,
    FIXED;

    SigningMode() {
    }
}
