/*
 * Comparator that orders download options by getTime, latest first.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped to reverse the order: times 9 and 5 give compareValues(5, 9) < 0,
        // so 9 sorts first. Null times sort last.
        return ComparisonsKt.compareValues(((GalleryFile.DownloadOptions) obj2).getTimestamp(), ((GalleryFile.DownloadOptions) obj).getTimestamp());
    }
}
