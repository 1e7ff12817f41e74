/*
 * Holds one argument definition: a type, whether null is allowed (b), a default value (d), and
 * whether that default is present (c). The constructor rejects two combinations. It throws when b
 * is true but the type's a flag is false. It also throws when a default is marked present but is
 * null while b is false. equals and hashCode compare all four fields.
 */
package androidx.navigation;

public final class c_2 {
    public final java.lang.Object d;
    public final boolean c;
    public final boolean b;
    public final n_2<?> a;

    public c_2(n_2<?> type, boolean isNullable, java.lang.Object defaultValue, boolean isDefaultValuePresent) {
        if (!type.a && isNullable) {
            throw new java.lang.IllegalArgumentException(type.b() + " does not allow nullable values");
        }
        // isNullable false, isDefaultValuePresent true and defaultValue null throws; the same null
        // default with isDefaultValuePresent false is accepted.
        if (!isNullable && isDefaultValuePresent && defaultValue == null) {
            StringBuilder sb = new StringBuilder("Argument with type ");
            sb.append(type.b());
            sb.append(" has null value but is not nullable.");
            throw new java.lang.IllegalArgumentException(sb.toString());
        }
        this.a = type;
        this.b = isNullable;
        this.d = defaultValue;
        this.c = isDefaultValuePresent;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || c_2.class != obj.getClass()) {
            return false;
        }
        c_2 other = (c_2) obj;
        if (this.b != other.b || this.c != other.c || !this.a.equals(other.a)) {
            return false;
        }
        java.lang.Object value = this.d;
        // The default value is compared with its own equals; a null default matches only another
        // null default.
        return value != null ? value.equals(other.d) : other.d == null;
    }

    @Override
    public final int hashCode() {
        // Mixes a, b and c with factor 31 and then adds the default's hash, using 0 for null, so
        // equal objects hash alike.
        int result = ((((this.a.hashCode() * 31) + (this.b ? 1 : 0)) * 31) + (this.c ? 1 : 0)) * 31;
        java.lang.Object value = this.d;
        return result + (value != null ? value.hashCode() : 0);
    }
}
