/*
 * Predicate that is true only for objects of type GalleryFile.DownloadOptions.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultTypeFilter extends Lambda implements Function1 {
    public static final ResultTypeFilter INSTANCE = new ResultTypeFilter();

    public ResultTypeFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument yields false, because instanceof is false for null.
        return obj instanceof GalleryFile.DownloadOptions;
    }
}
