/*
 * Builds view models for lifecycle code, always handing out a GalleryViewerViewModel made from the
 * repository given at construction.
 */
package app.viewmodel;

import app.gallery.GalleryViewerRepository;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewViewModelFactory2 extends NewInstanceFactory {

    public final GalleryViewerRepository repository;

    public PreviewViewModelFactory2(GalleryViewerRepository galleryViewerRepository) {
        this.repository = galleryViewerRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is only checked for null. The class asked for does not change what is built,
        // and the cast to T is unchecked.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new GalleryViewerViewModel(this.repository);
    }

}
