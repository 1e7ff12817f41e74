/*
 * Compares VideoEntry items by startTime with the arguments swapped, which gives reverse order;
 * elements that are not VideoEntry fail with ClassCastException.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseBOrderComparatorCopy<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GalleryFile.VideoEntry) second).dateAdded, ((GalleryFile.VideoEntry) first).dateAdded);
    }
}
