/*
 * Click handler for two gallery toolbar actions, picked by the action code. Action 0 toggles
 * selecting all items. Any other value gathers every DownloadOptions entry from the filtered
 * sections and refuses with a message dialog if any of them is an unstitched panorama. Otherwise
 * it opens the download dialog with flags for local copies and a GalleryDownloadAction holding the
 * list.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.GalleryActivity;

import app.dialog.AppDialogs;
import app.remotefiles.DownloadsHelper;
import app.gallery2.ListItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import app.preset.GalleryFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GalleryPanoramaClickListener implements View.OnClickListener {

  public final int action;

  public final GalleryActivity activity;

  public GalleryPanoramaClickListener(GalleryActivity activity, int action) {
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
        galleryActivity.toggleSelectAll();
        return;
      }
      default: {
        GalleryActivity galleryActivity = this.activity;
        int i = GalleryActivity.DEFAULT_ENTRY;
        Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
        // With no section list, or no thumbnail whose data is a DownloadOptions, the click does
        // nothing.
        List<ListItem> items = (List<ListItem>) galleryActivity.getViewModel().filteredSections.getValue();
        if (items != null) {
          ArrayList<ListItem.ThumbnailItem> thumbnails = new ArrayList<>();
          for (ListItem item : items) {
            if (item instanceof ListItem.ThumbnailItem) {
              thumbnails.add((ListItem.ThumbnailItem) item);
            }
          }
          List<GalleryFile.DownloadOptions> files = new ArrayList<>();
          for (ListItem.ThumbnailItem thumbnail : thumbnails) {
            GalleryFile fileItem = thumbnail.data;
            GalleryFile.DownloadOptions downloadOptions = null;
            if (fileItem instanceof GalleryFile.DownloadOptions) {
              downloadOptions = (GalleryFile.DownloadOptions) fileItem;
            }
            if (downloadOptions == null) {
              continue;
            }
            files.add(downloadOptions);
          }
          if (files.isEmpty()) {
            files = null;
          }
          if (files == null) {
            return;
          }
          // A panorama that has not been stitched yet cannot be downloaded
          boolean rawPanorama = false;
          // files is never empty at this point, so the loop always runs; it stops at the first
          // panorama whose isStitched is false.
          if (!files.isEmpty()) {
            Iterator<GalleryFile.DownloadOptions> iterator = files.iterator();
            while (iterator.hasNext()) {
              GalleryFile.DownloadOptions opt = iterator.next();
              if (opt.panorama != null && DownloadsHelper.getDownloadItem(galleryActivity, opt.panorama.destFileName) == null) {
                rawPanorama = true;
                break;
              }
            }
          }
          if (rawPanorama) {
            // The message dialog gets the string "app_contains_raw_panorama", and no download
            // dialog follows.
            AppDialogs.showMessageDialog$default(galleryActivity, "app_contains_raw_panorama", null, false, 12);
            return;
          }
          int localCount;
          if (files.isEmpty()) {
            localCount = 0;
          } else {
            Iterator<GalleryFile.DownloadOptions> iterator2 = files.iterator();
            localCount = 0;
            while (iterator2.hasNext()) {
              boolean isLocal = iterator2.next().isDownloaded();
              // localCount counts entries with a non-empty localPath. The check throws through
              // CollectionsKt.throwCountOverflow if the count wraps past Integer.MAX_VALUE.
              if (isLocal && ++localCount < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
              }
            }
          }
          // partlyLocal holds when some but not all files are local, that is when 1 <= localCount
          // < size. Example: 3 files with 2 local give true; 3 local or 0 local give false; a
          // single file always gives false.
          boolean partlyLocal = files.size() > 1 && RangesKt.until(1, files.size()).contains(localCount);
          AppDialogs.showDownloadDialog$default(galleryActivity, localCount > 0, partlyLocal,
              new GalleryDownloadAction(galleryActivity, files), null, 16);
          return;
        }
        return;
      }
    }
  }

}
