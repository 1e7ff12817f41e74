/*
 * Tests whether the given file appears in the gallery view model's pendingFiles, using that
 * collection's contains. pendingFiles is read on each call, so the result reflects the
 * collection's current contents.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Returns whether the given file is contained in the view model's pending files. */
public final class MotionFileFilter extends Lambda<Boolean> implements Function1<GalleryFile.DownloadOptions, Boolean> {
    public final GalleryViewModel this$0;

    public MotionFileFilter(GalleryViewModel galleryViewModel) {
        super(1);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Boolean invoke(GalleryFile.DownloadOptions it) {
        // A null file throws here instead of being tested.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(this.this$0.pendingFiles.contains(it));
    }
}
