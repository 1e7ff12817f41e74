/*
 * Clicks of the gallery screen. Kind 0 is a media tab (All, Photo, Video, AI edit): the current
 * album's files of that kind are shown. Kind 1 is the edit menu's delete button: after the user
 * confirms, the selected files are deleted and the gallery leaves edit mode. Written from its
 * caller (GalleryActivity).
 */
package ui;

import android.view.View;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.R;

import app.dialog.AppDialogs;
import app.ui.GalleryFilesLoader;
import app.viewmodel.MediaFilter;

public final class TabClickListener implements View.OnClickListener {
    public final GalleryActivity activity;
    public final int kind;

    public TabClickListener(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            MediaFilter tab;
            int id = view.getId();
            if (id == R.id.tv_gallery_tab_picture) {
                tab = MediaFilter.Photo;
            } else if (id == R.id.tv_gallery_tab_video) {
                tab = MediaFilter.Video;
            } else if (id == R.id.tv_gallery_tab_ai_edit) {
                tab = MediaFilter.AiEdit;
            } else {
                tab = MediaFilter.All;
            }
            activity.currentTab = tab;
            activity.getViewModel().selectTab(tab);
        } else {
            AppDialogs.showConfirm(activity, activity.getString(R.string.common_popup_confirm_file_delete),
                    new GalleryFilesLoader(activity, activity.getViewModel().selectedFiles()));
        }
    }
}
