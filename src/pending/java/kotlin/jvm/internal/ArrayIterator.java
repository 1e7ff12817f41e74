/*
 * Iterates over the given array in index order through a reference to it. Removal is rejected.
 * Both forEachRemaining overloads defer to the desugared default implementation, and the platform
 * Consumer is converted first.
 */
package kotlin.jvm.internal;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

/**
 * Read-only iterator over the elements of an array.
 */
public final class ArrayIterator<T> implements Iterator<T>, MappedMarker, j$.util.Iterator {
    /**
     * Index of the next element. It starts at 0 and equals array.length once the array is
     * exhausted.
     */
    public int i;
    public final T[] array;

    public ArrayIterator(T[] array) {
        super();

        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return i < array.length;
    }

    @Override
    public T next() {
        try {
            // The post-increment returns the current slot and then advances; on a 3-element array,
            // calls one to three return indexes 0, 1 and 2.
            return array[i++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so that i stays at array.length and hasNext stays false after a
            // failed call.
            i--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    public void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
