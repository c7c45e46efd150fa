/*
 * Arithmetic in a binary extension field built from a primitive polynomial. The constructor fills
 * an exponent table by repeated doubling with reduction and inverts it into a logarithm table, and
 * multiply and inverse look values up in these tables. Only the field with polynomial 285 and size
 * 256 is kept, as qrCodeField; the other fields are built and then dropped.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField qrCodeField;
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final GfPoly one;
    public final int primitive;
    public final int size;
    public final GfPoly zero;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        qrCodeField = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public GaloisField(int i, int i2, int i3) {
        this.primitive = i;
        this.size = i2;
        this.generatorBase = i3;
        this.expTable = new int[i2];
        this.logTable = new int[i2];
        int i4 = 1;
        for (int i5 = 0; i5 < i2; i5++) {
            this.expTable[i5] = i4;
            int i6 = i4 << 1;
            if (i6 >= i2) {
                // Doubling that overflows the field is reduced by XOR with the primitive
                // polynomial; for size 16 and 19, 8<<1 = 16 gives (16^19)&15 = 3.
                i6 = (i6 ^ i) & (i2 - 1);
            }
            i4 = i6;
        }
        // The last index is skipped because a primitive polynomial makes expTable[size-1] equal 1
        // again, which would overwrite logTable[1]; logTable[0] is never set.
        for (int i7 = 0; i7 < i2 - 1; i7++) {
            this.logTable[this.expTable[i7]] = i7;
        }
        int[] iArr = new int[1];
        iArr[0] = 0;
        this.zero = new GfPoly(this, iArr);
        int[] iArr2 = new int[1];
        iArr2[0] = 1;
        this.one = new GfPoly(this, iArr2);
    }

    public final GfPoly buildMonomial(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException();
        } else if (i2 == 0) {
            return this.zero;
        } else {
            // Coefficients run from the highest degree, so index 0 holds the coefficient of
            // x^degree.
            int[] iArr = new int[i + 1];
            iArr[0] = i2;
            return new GfPoly(this, iArr);
        }
    }

    public final int inverse(int i) {
        if (i != 0) {
            // Example in size 16: logTable[2] is 1, so the inverse is expTable[16-1-1] =
            // expTable[14].
            return this.expTable[(this.size - this.logTable[i]) - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return 0;
        }
        int[] iArr = this.expTable;
        int[] iArr2 = this.logTable;
        // Logarithms are added modulo size-1, the order of the nonzero elements.
        return iArr[(iArr2[i2] + iArr2[i]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
