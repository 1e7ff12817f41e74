/*
 * Orders VideoEntry items by startTime in reverse by handing second before first to
 * CacheFileWriter.compareValues; other element types throw ClassCastException.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseBOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GalleryFile.VideoEntry) second).dateAdded, ((GalleryFile.VideoEntry) first).dateAdded);
    }
}
