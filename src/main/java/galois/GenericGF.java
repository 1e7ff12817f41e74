/*
 * Builds a finite field of the given size from a primitive polynomial and fills exponent and
 * logarithm tables, so that multiplying two nonzero elements takes two lookups, an addition and
 * one more lookup. The static instances are shared ready-made fields, and each GenericGFPoly keeps
 * a reference to one of them to use its tables and its zero polynomial.
 */
package galois;

public final class GenericGF {
    public static final GenericGF FIELD_4096 = new GenericGF(4201, 4096, 1);
    public static final GenericGF FIELD_1024 = new GenericGF(1033, 1024, 1);
    public static final GenericGF FIELD_64 = new GenericGF(67, 64, 1);
    public static final GenericGF FIELD_16 = new GenericGF(19, 16, 1);
    public static final GenericGF FIELD_256_BASE_0 = new GenericGF(285, 256, 0);
    public static final GenericGF FIELD_256_BASE_1 = new GenericGF(301, 256, 1);
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitivePolynomial;
    public final int size;
    public final GenericGFPoly zero;

    public GenericGF(int primitivePolynomial, int size, int generatorBase) {
        this.primitivePolynomial = primitivePolynomial;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Each step doubles x and, once x reaches size, XORs in the polynomial and masks to size -
        // 1; for FIELD_16 (19) the table starts 1, 2, 4, 8, then 16 becomes (16 ^ 19) & 15 = 3.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitivePolynomial) & (size - 1);
            }
        }
        // Only size - 1 entries are written, so logTable[0] holds no real logarithm, which is why
        // multiply tests for zero first.
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        new GenericGFPoly(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // In FIELD_16, multiply(2, 8) adds logs 1 and 3 to get 4 and returns expTable[4] = 3.
        return exp[(log[a] + log[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        StringBuilder x = new StringBuilder("GF(0x");
        x.append(Integer.toHexString(this.primitivePolynomial));
        x.append(',');
        x.append(this.size);
        x.append(')');
        return x.toString();
    }
}
