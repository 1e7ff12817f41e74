/*
 * Acts on the share-or-save answer for the file shown in the gallery viewer. True calls shareFile.
 * False saves the current file to the device, but only when it is a VideoEntry. In that case its
 * type, name, size, time and source URI are copied into a FileTransferTask stored as the view
 * model's pendingFileTask, and then saveFileToDevice runs with a GalleryViewerMediaStoreCallback.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.preset.GalleryFile;
import app.remotefiles.FileTransferTask;
import app.viewmodel.GalleryViewerViewModel;

import java.util.Objects;

public final class ViewerFileCallback extends Lambda implements Function1 {

  public final GalleryViewerActivity activity;

  public ViewerFileCallback(GalleryViewerActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object arg1) {
    invoke(((Boolean) arg1).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean share) {
    if (share) {
      GalleryViewerActivity galleryViewerActivity = this.activity;
      int i = GalleryViewerActivity.ZERO;
      galleryViewerActivity.shareFile();
    } else {
      GalleryViewerActivity galleryViewerActivity = this.activity;
      int i = GalleryViewerActivity.ZERO;
      GalleryFile currentFile = galleryViewerActivity.getCurrentFile();
      GalleryFile.VideoEntry videoEntry;
      // Any other kind of current file, or none at all, makes the save branch do nothing.
      if (currentFile instanceof GalleryFile.VideoEntry) {
        videoEntry = (GalleryFile.VideoEntry) currentFile;
      } else {
        videoEntry = null;
      }
      if (videoEntry != null) {
        GalleryViewerViewModel galleryViewerViewModel = galleryViewerActivity.getViewModel();
        GalleryFile.MediaType fileType = videoEntry.getMediaType();
        String fileName = videoEntry.name;
        // fileSize may be null and goes into the task as it is; only fileType, fileName and
        // sourceUri are checked below.
        Long fileSize = videoEntry.size;
        long fileTime = videoEntry.dateAdded;
        String sourceUri = videoEntry.contentUri;
        GalleryViewerMediaStoreCallback callback = new GalleryViewerMediaStoreCallback(galleryViewerActivity);
        Objects.requireNonNull(galleryViewerViewModel);
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        // The task is stored before saveFileToDevice is called, so it is already in the view model
        // when the save starts. A later save replaces the previous pending task.
        galleryViewerViewModel.setPendingFileTask(new FileTransferTask(fileType, fileName, fileSize, fileTime, sourceUri));
        galleryViewerViewModel.saveFileToDevice(callback);
      }
    }
  }

}
