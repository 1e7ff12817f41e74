/*
 * When invoked, puts a new file list into GalleryActivity's view model and asks it to refresh,
 * with a GalleryFlagCallback for the same activity as the refresh callback. The constructor keeps
 * the list by reference. Whatever the list holds when invoke runs is what gets copied.
 */
package app.ui;

import app.preset.GalleryFile;
import app.viewmodel.GalleryViewModel;

import com.pritabex.camy.GalleryActivity;

import java.util.List;
import java.util.Objects;

public final class GalleryFilesLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GalleryActivity activity;
    public final List<GalleryFile> files;

    @SuppressWarnings("unchecked")
    public GalleryFilesLoader(GalleryActivity galleryActivity, List<? extends GalleryFile> list) {
        super(0);
        this.activity = galleryActivity;
        this.files = (List<GalleryFile>) list;
    }

    @Override
    public Object invoke() {
        GalleryActivity galleryActivity = this.activity;
        int i10 = GalleryActivity.NO_ARG;
        GalleryViewModel viewModel = galleryActivity.getViewModel();
        List<GalleryFile> list = this.files;
        GalleryFlagCallback callback = new GalleryFlagCallback(this.activity);
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "files");
        // Replace the view model's file list, then refresh it
        viewModel.files.clear();
        viewModel.files.addAll(list);
        viewModel.refresh(callback);
        return kotlin.Unit.INSTANCE;
    }
}
