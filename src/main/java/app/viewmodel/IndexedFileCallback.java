/*
 * Calls the gallery view model's onResult callback, if one is set, with the received file paired
 * with the index captured at construction. For example, with index 3 and file f the callback
 * receives Pair(3, f).
 */
package app.viewmodel;

import app.preset.GalleryFile;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Passes the received file together with its index to the view model's result callback, if set. */
public final class IndexedFileCallback extends Lambda<Unit> implements Function1<GalleryFile.DownloadOptions, Unit> {
    public final int $index;
    /**
     * onResult is read from here on every call, so a callback set after construction is still
     * used.
     */
    public final GalleryViewModel this$0;

    public IndexedFileCallback(GalleryViewModel galleryViewModel, int i) {
        super(1);
        this.this$0 = galleryViewModel;
        this.$index = i;
    }

    @Override
    public Unit invoke(GalleryFile.DownloadOptions downloadOptions) {
        handleFile(downloadOptions);
        return Unit.INSTANCE;
    }

    public final void handleFile(GalleryFile.DownloadOptions file) {
        Function1<? super Pair<Integer, GalleryFile.DownloadOptions>, Unit> function1;
        // A null file throws here, before onResult is read.
        Intrinsics.checkNotNullParameter(file, "file");
        function1 = this.this$0.getOnResult();
        // If onResult is null, the file is silently dropped.
        if (function1 != null) {
            function1.invoke(new Pair<>(Integer.valueOf(this.$index), file));
        }
    }
}
