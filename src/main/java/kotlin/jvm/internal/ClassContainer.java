/*
 * Something that stands for one Java class; ClassRef implements it.
 */
package kotlin.jvm.internal;

public interface ClassContainer {
    Class<?> getJClass();
}
