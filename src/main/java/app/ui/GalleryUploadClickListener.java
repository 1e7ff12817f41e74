/*
 * Click handler for two gallery toolbar actions, picked by the action code. Action 0 flips edit
 * mode. Any other value collects every video entry from the filtered sections and then either
 * shares the list straight away or, for a CamyApp album, first asks through AppDialogs whether to
 * share or save, handing the list to GalleryImportCallback.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.GalleryActivity;

import app.dialog.AppDialogs;
import app.gallery2.GalleryItem2;
import app.gallery2.ListItem;
import kotlin.jvm.internal.Intrinsics;
import app.preset.GalleryFile;

import java.util.ArrayList;
import java.util.List;

public final class GalleryUploadClickListener implements View.OnClickListener {

  public final int action;

  public final GalleryActivity activity;

  public GalleryUploadClickListener(GalleryActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    switch (action) {
      case 0: {
        GalleryActivity galleryActivity = this.activity;
        int i = GalleryActivity.DEFAULT_ENTRY;
        Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
        galleryActivity.setEditMode(!galleryActivity.isEditMode);
        return;
      }
      default: {
        GalleryActivity galleryActivity = this.activity;
        int i = GalleryActivity.DEFAULT_ENTRY;
        Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
        // With no section list the click does nothing.
        List<ListItem> items = (List<ListItem>) galleryActivity.getViewModel().filteredSections.getValue();
        if (items != null) {
          ArrayList<ListItem.ThumbnailItem> thumbnails = new ArrayList<>();
          // Rows of any other ListItem type are dropped first, then thumbnails whose data is not a
          // VideoEntry.
          for (ListItem item : items) {
            if (item instanceof ListItem.ThumbnailItem) {
              thumbnails.add((ListItem.ThumbnailItem) item);
            }
          }
          List<GalleryFile.VideoEntry> files = new ArrayList<>();
          for (ListItem.ThumbnailItem thumbnail : thumbnails) {
            GalleryFile fileItem = thumbnail.data;
            GalleryFile.VideoEntry videoEntry = null;
            if (fileItem instanceof GalleryFile.VideoEntry) {
              videoEntry = (GalleryFile.VideoEntry) fileItem;
            }
            if (videoEntry == null) {
              continue;
            }
            files.add(videoEntry);
          }
          // An empty result ends the click here, so no dialog opens and no share call happens with
          // zero files.
          if (files.isEmpty()) {
            files = null;
          }
          if (files == null) {
            return;
          }
          boolean isCamyApp = false;
          // A missing album counts as not CamyApp, so the files are shared directly. Example:
          // three thumbnails, two of them videos, in a CamyApp album give a two-item list that is
          // passed to the dialog's callback.
          GalleryItem2 galleryItem2 = galleryActivity.getViewModel().currentAlbumData.getValue();
          if (galleryItem2 != null) {
            GalleryFile.AlbumType albumType = galleryItem2.getAlbumType();
            if (albumType == GalleryFile.AlbumType.CamyApp) {
              isCamyApp = true;
            }
          }
          if (isCamyApp) {
            AppDialogs.showShareOrSaveDialog(galleryActivity, new GalleryImportCallback(galleryActivity, files), null);
            return;
          }
          galleryActivity.shareFiles(files);
          return;
        }
        return;
      }
    }
  }

}
