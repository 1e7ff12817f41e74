/*
 * Supplies view models built on one gallery repository, shared by every instance it creates.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.gallery.GalleryRepository;

public final class GalleryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GalleryRepository repository;

    public GalleryViewModelFactory(GalleryRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new GalleryViewModel(repository);
    }
}
