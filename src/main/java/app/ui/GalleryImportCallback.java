/*
 * Receives the boolean answer from the share-or-save dialog for a list of video entries. True
 * shares the list through GalleryActivity.shareFiles. False replaces the view model's
 * downloadedItems with the list and starts saveFilesToDevice with a GalleryResultCallback for the
 * activity.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.preset.GalleryFile;
import app.viewmodel.GalleryViewModel;

import java.util.List;
import java.util.Objects;

public final class GalleryImportCallback extends Lambda implements Function1 {

  public final GalleryActivity activity;

  public final List<GalleryFile.VideoEntry> files;

  public GalleryImportCallback(GalleryActivity activity, List<GalleryFile.VideoEntry> files) {
    super(1);
    this.activity = activity;
    this.files = files;
  }

  @Override
  public Object invoke(Object arg1) {
    invoke(((Boolean) arg1).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean isImported) {
    if (isImported) {
      GalleryActivity galleryActivity = this.activity;
      List<GalleryFile.VideoEntry> list = this.files;
      int i = GalleryActivity.DEFAULT_ENTRY;
      galleryActivity.shareFiles(list);
    } else {
      GalleryActivity galleryActivity = this.activity;
      List<GalleryFile.VideoEntry> list = this.files;
      int i = GalleryActivity.DEFAULT_ENTRY;
      GalleryViewModel galleryViewModel = galleryActivity.getViewModel();
      GalleryResultCallback callback = new GalleryResultCallback(galleryActivity);
      // A null view model fails here before downloadedItems is touched.
      Objects.requireNonNull(galleryViewModel);
      Intrinsics.checkNotNullParameter(list, "files");
      // Clearing first means only this batch is in downloadedItems when saveFilesToDevice is
      // called.
      galleryViewModel.downloadedItems.clear();
      galleryViewModel.downloadedItems.addAll(list);
      galleryViewModel.saveFilesToDevice(callback);
    }
  }

}
