/*
 * Holds the process-wide reflection factory, chosen once during class initialization, and a shared
 * empty ClassHandle array. createKotlinClass always wraps the Java class in a ClassReference and
 * does not call the factory.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

import java.util.Objects;

public class ReflectionHolder {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_CLASSES;

    public static KClass createKotlinClass(Class javaClass) {
        Objects.requireNonNull(factory);
        return new ClassReference(javaClass);
    }

    // Uses the full reflection implementation when it is on the classpath.
    static {
        ReflectionFactory loaded;

        try {
            Class implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            Object instance = implClass.newInstance();
            loaded = (ReflectionFactory) instance;
        } catch (ClassNotFoundException e) {
            loaded = null;
        } catch (InstantiationException e) {
            loaded = null;
        } catch (IllegalAccessException e) {
            loaded = null;
        } catch (ClassCastException e) {
            loaded = null;
        }

        // Any of the four caught failures, such as the class being absent, leaves the basic
        // ReflectionFactory in place, so once initialization completes factory is never null.
        if (loaded == null) {
            loaded = new ReflectionFactory();
        }

        factory = loaded;
        EMPTY_CLASSES = new KClass[0];
    }
}
