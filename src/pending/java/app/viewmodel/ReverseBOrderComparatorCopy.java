/*
 * Compares VideoEntry items by startTime with the arguments swapped, which gives reverse order;
 * elements that are not VideoEntry fail with ClassCastException.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import java.util.Comparator;
import cache.CacheFileWriter;

public final class ReverseBOrderComparatorCopy<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CacheFileWriter.compareValues(((GalleryFile.VideoEntry) second).startTime, ((GalleryFile.VideoEntry) first).startTime);
    }
}
