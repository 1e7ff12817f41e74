/*
 * Class container that keeps only the Java class; its equality, hash and text all derive from that
 * class alone.
 */
package kotlin.jvm.internal;

/**
 * Wraps a Java class where no Kotlin reflection is available.
 */
public final class ClassRef implements ClassContainer {
    public final Class<?> jClass;

    public ClassRef(
            Class<?> jClass,
            String moduleName) {
        super();

        Intrinsics.checkNotNullParameter(jClass, "jClass");
        // moduleName must be non-null but is not stored, so two refs for one class with different
        // module names are equal.
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef
                       && Intrinsics.areEqual(this.jClass, ((ClassRef) other).jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        // Example: "class java.lang.String (Kotlin reflection is not available)".
        return Intrinsics.stringPlus(this.jClass.toString(), " (Kotlin reflection is not available)");
    }
}
