/*
 * Supplies view models built around one shared video repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import app.gallery.VideoRepository;

public final class CamyViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    public final VideoRepository repository;

    public CamyViewModelFactory(VideoRepository videoRepository) {
        this.repository = videoRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new MainViewModel(this.repository);
    }
}
