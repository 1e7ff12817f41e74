/*
 * Represents a polynomial over a GenericGF as coefficients ordered from the highest degree down to
 * the constant term, and supports addition and multiplication by a monomial. The constructor
 * strips leading zero coefficients, which lets isZero and getDegree look only at the first element
 * and the array length. Each result is a new polynomial built through that constructor, except for
 * shortcuts that return an operand or the field's shared zero.
 */
package galois;

import java.util.Objects;

public final class GenericGFPoly {
    public final int[] coefficients;
    public final GenericGF field;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // For example, {0, 0, 5, 1} becomes {5, 1} of degree 1 and an all-zero array collapses to
        // {0}; an array without a leading zero is kept as passed, not copied, so the caller must
        // not change it afterwards.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[(coefficientsLength - firstNonZero)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        // GenericGF does not override equals, so both polynomials must refer to the very same
        // field instance.
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            // Addition and subtraction are the same XOR of aligned coefficients, and the larger
            // array's top terms pass through unchanged: {1, 2, 3} and {4, 5} give {1, 4^2, 5^3} =
            // {1, 6, 6}, and leading terms that cancel are trimmed by the constructor.
            int[] sumDiff = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            return new GenericGFPoly(this.field, sumDiff);
        }
    }

    public int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        // Degree counts back from the end of the array, so a degree above getDegree or below zero
        // throws ArrayIndexOutOfBoundsException.
        return coefficients[(coefficients.length - 1) - degree];
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int size = this.coefficients.length;
            // The extra degree slots keep Java's default 0, which shifts every term up: {1, 2}
            // times coefficient 1 at degree 2 gives {1, 2, 0, 0}.
            int[] product = new int[(degree + size)];
            for (int i = 0; i < size; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GenericGFPoly(this.field, product);
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // Coefficients print as powers of the primitive element a through the log table,
                // and a 1 in front of x is left out; in FIELD_16, {1, 0, 3} prints as x^2 + a^4
                // because logTable[3] is 4.
                if (!(degree != 0 && coefficient == 1)) {
                    GenericGF field = this.field;
                    Objects.requireNonNull(field);
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int log = field.logTable[coefficient];
                    if (log == 0) {
                        result.append('1');
                    } else if (log == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
