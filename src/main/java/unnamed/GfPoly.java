/*
 * A polynomial over a GaloisField, stored as coefficients from the highest degree down to the
 * constant term. The constructor trims leading zeros, so coefficients[0] is nonzero except in the
 * zero polynomial {0}, and isZero relies on this. Addition XORs aligned coefficients.
 * Multiplication and evaluation go through field.multiply, and zero results are field.zero. Binary
 * operations require the same field and return new instances.
 */
package unnamed;

public final class GfPoly {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * Empty arrays are rejected. {0, 0, 3, 1} trims to {3, 1}, meaning 3x + 1, and {0, 0} becomes
     * {0}. An array that starts nonzero, or has length 1, is kept as given without copying.
     */
    public GfPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int length = coefficients.length;
            if (length > 1 && coefficients[0] == 0) {
                int firstNonZero;
                // An empty loop body; the loop only advances firstNonZero past the leading zeros.
                for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == length) {
                    this.coefficients = new int[]{0};
                } else {
                    int[] trimmed = new int[length - firstNonZero];
                    this.coefficients = trimmed;
                    System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
                }
            } else {
                this.coefficients = coefficients;
            }

        }
    }

    /**
     * Addition is XOR, as in fields of characteristic 2, so add also serves as subtraction. The
     * shorter array is aligned to the low end. For example, {1, 2, 3} + {5, 6} copies 1 and then
     * gives 2^5 = 7 and 3^6 = 5, so {1, 7, 5}. Cancelled leading terms are trimmed by the
     * constructor.
     */
    public final GfPoly add(GfPoly other) {
        GaloisField otherField = other.field;
        GaloisField field = this.field;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] ownCoefficients = this.coefficients;
            int length = ownCoefficients.length;
            int[] smaller = other.coefficients;
            int[] larger = ownCoefficients;
            if (length <= smaller.length) {
                larger = smaller;
                smaller = ownCoefficients;
            }

            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);

            for (int i = lengthDiff; i < larger.length; ++i) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }

            return new GfPoly(field, sum);
        }
    }

    /**
     * At a = 0 it returns the constant term, and at a = 1 it XORs all coefficients, since every
     * power of 1 is 1. Otherwise it uses Horner's rule from the highest degree: for {3, 1} the
     * result is multiply(a, 3) ^ 1.
     */
    public final int evaluateAt(int a) {
        if (a == 0) {
            return this.getCoefficient(0);
        } else {
            int[] coefficients = this.coefficients;
            if (a == 1) {
                int length = coefficients.length;
                int result = 0;

                for (int i = 0; i < length; ++i) {
                    int coefficient = coefficients[i];
                    GaloisField qrField = GaloisField.qrCodeField;
                    result ^= coefficient;
                }

                return result;
            } else {
                int result = coefficients[0];
                int length = coefficients.length;

                for (int i = 1; i < length; ++i) {
                    result = this.field.multiply(a, result) ^ coefficients[i];
                }

                return result;
            }
        }
    }

    /**
     * Degree counts from the constant term, so the index is reversed: for {3, 1}, degree 0 gives 1
     * and degree 1 gives 3. Degrees outside 0..getDegree throw ArrayIndexOutOfBoundsException.
     */
    public final int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        return coefficients[coefficients.length - 1 - degree];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Valid only because the constructor trims leading zeros; only the zero polynomial begins with
     * 0.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GfPoly multiplyByScalar(int scalar) {
        GaloisField field = this.field;
        // Scalar 0 gives the field's zero polynomial, and scalar 1 returns this same instance.
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = this.coefficients;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GfPoly(field, product);
    }

    /**
     * A term-by-term product: each pair i, j XORs field.multiply into index i + j. The result has
     * length + otherLength - 1 slots; for example, degrees 2 and 3 give 6 slots, which is degree
     * 5.
     */
    public final GfPoly multiply(GfPoly other) {
        GaloisField otherField = other.field;
        GaloisField field = this.field;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (!this.isZero() && !other.isZero()) {
            int[] ownCoefficients = this.coefficients;
            int length = ownCoefficients.length;
            int[] otherCoefficients = other.coefficients;
            int otherLength = otherCoefficients.length;
            int[] product = new int[length + otherLength - 1];

            for (int i = 0; i < length; ++i) {
                int coefficient = ownCoefficients[i];
                for (int j = 0; j < otherLength; ++j) {
                    product[i + j] ^= field.multiply(coefficient, otherCoefficients[j]);
                }
            }

            return new GfPoly(field, product);
        } else {
            return field.zero;
        }
    }

    /**
     * Multiplies by coefficient times x^degree. The scaled coefficients fill the front of an array
     * that is degree slots longer, and the trailing zeros shift every term up. For example, {3, 1}
     * times 2x^2 gives {m(3,2), m(1,2), 0, 0}.
     */
    public final GfPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else {
            GaloisField field = this.field;
            if (coefficient == 0) {
                return field.zero;
            } else {
                int[] coefficients = this.coefficients;
                int length = coefficients.length;
                int[] product = new int[degree + length];

                for (int i = 0; i < length; ++i) {
                    product[i] = field.multiply(coefficients[i], coefficient);
                }

                return new GfPoly(field, product);
            }
        }
    }

    /**
     * Prints terms from the highest degree down and skips zero coefficients, so the zero
     * polynomial prints as an empty string. Each coefficient is shown as a power of a via
     * logTable: 1, a, or a^n. A coefficient of 1 is left implicit except on the constant term. For
     * example, {1, 2} with logTable[2] equal to 1 prints "x + a".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(this.getDegree() * 8);

        for (int degree = this.getDegree(); degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                int value;
                if (coefficient < 0) {
                    builder.append(" - ");
                    value = -coefficient;
                } else {
                    value = coefficient;
                    if (builder.length() > 0) {
                        builder.append(" + ");
                        value = coefficient;
                    }
                }

                if (degree == 0 || value != 1) {
                    GaloisField field = this.field;
                    if (value == 0) {
                        field.getClass();
                        throw new IllegalArgumentException();
                    }

                    int alphaPower = field.logTable[value];
                    if (alphaPower == 0) {
                        builder.append('1');
                    } else if (alphaPower == 1) {
                        builder.append('a');
                    } else {
                        builder.append("a^");
                        builder.append(alphaPower);
                    }
                }

                if (degree != 0) {
                    if (degree == 1) {
                        builder.append('x');
                    } else {
                        builder.append("x^");
                        builder.append(degree);
                    }
                }
            }
        }

        return builder.toString();
    }
}
