/*
 * LiveData observer shared by three screens, chosen by kind. Kind 0 sends a new gallery list to
 * GalleryActivity, 1 applies VideoInfo to GalleryViewerActivity, and any other value sets the
 * preset list on PreviewActivity's layout. target is cast to the activity type for that kind, so a
 * mismatched pair fails with ClassCastException on the first change. For the gallery list, the
 * observer shows a one-time single-pick tutorial and switches the empty-state views and select
 * button. It then picks an empty message from the media type and album, and finally hands the list
 * to the adapter.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.network.NetworkSwitchActivity;
import app.callback.ActivityCallback;
import app.dialog.IgnoreTagListener;
import app.dialog.OptionDialogFragment;
import app.gallery2.GalleryItem2;
import app.util.PreferenceHelper;
import app.viewmodel.MediaFilter;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.PreviewPresetLayout;

import app.preset.GalleryFile;
import app.preset.VideoInfo;

import java.util.Arrays;
import java.util.List;

public final class ScreenDataObserver implements Observer {

    public final int kind;
    public final Object target;

    public ScreenDataObserver(NetworkSwitchActivity obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0:
                onGalleryListChanged(target, p0);
                break;
            case 1:
                ((GalleryViewerActivity) target).applyVideoInfo((VideoInfo) p0);
                break;
            default: {
                PreviewPresetLayout layout = ((PreviewActivity) target).getPresetLayout();
                layout.updatePresetList((List) p0);
                break;
            }
        }
    }

    /**
     * p0 is the GalleryActivity target and p1 the new list; both are cast without checks.
     */
    private void onGalleryListChanged(Object p0, Object p1) {
        GalleryActivity galleryActivity = (GalleryActivity) p0;
        List it = (List) p1;
        // Single-pick handling runs once only: isSinglePick is cleared at the end, so later list
        // updates skip it. A non-empty list also turns on edit mode.
        if (galleryActivity.isSinglePick) {
            if (!it.isEmpty()) {
                galleryActivity.setEditMode(true);
            }
            String aiNoticeMessage = galleryActivity.getString(R.string.common_popup_ai_edit_tutorial) + "\n\n" + galleryActivity.getAiEditMessage();
            // The tutorial is not shown when its tag is already in the "ignored_dialogs"
            // preference list. The listener receives that list and the same tag that is used to
            // show the dialog.
            List<String> ignoreTags = PreferenceHelper.getStringList(galleryActivity, "ignored_dialogs");
            if (!ignoreTags.contains("app_ai_edit_add_tutorial")) {
                OptionDialogFragment optionDialogFragment = new OptionDialogFragment();
                OptionDialogFragment.setDialogData(optionDialogFragment, 100, null, aiNoticeMessage, galleryActivity.getString(R.string.common_confirm), null, true, false, false, 128);
                optionDialogFragment.clickListener = new IgnoreTagListener(ignoreTags, galleryActivity, "app_ai_edit_add_tutorial");
                FragmentManager manager = galleryActivity.getSupportFragmentManager();
                optionDialogFragment.show(manager, "app_ai_edit_add_tutorial");
            }
            galleryActivity.isSinglePick = false;
        }
        // An empty list disables the select button and shows the empty view. A non-empty list
        // enables the button only while select-all is unchecked.
        if (it.isEmpty()) {
            galleryActivity.getTitleLayout().selectButton.setEnabled(false);
            galleryActivity.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            galleryActivity.getTitleLayout().selectButton.setEnabled(galleryActivity.isSelectAllChecked() ^ true);
            galleryActivity.binding.emptyView.setVisibility(View.GONE);
        }
        // The message is hidden first and shown again only for the All media type. With no album
        // selected it shows the remote text; with the CamyApp album selected it shows the local
        // text. Any other album keeps it hidden.
        galleryActivity.binding.emptyMessage.setVisibility(View.GONE);
        if (galleryActivity.getViewModel().getCurrentTab() == MediaFilter.All) {
            GalleryItem2 selectedAlbum = galleryActivity.getViewModel().getCurrentAlbum();
            if (selectedAlbum == null) {
                galleryActivity.binding.emptyMessage.setVisibility(View.VISIBLE);
                TextView textView = galleryActivity.binding.emptyMessage;
                String content = galleryActivity.getString(R.string.gallery_empty_message2_remote);
                // Arrays.copyOf here just passes the app title as the single format argument.
                String format = String.format(content, Arrays.copyOf(new Object[]{galleryActivity.getString(R.string.app_title)}, 1));
                textView.setText(format);
            } else if (selectedAlbum.getAlbumType() == GalleryFile.AlbumType.CamyApp) {
                galleryActivity.binding.emptyMessage.setVisibility(View.VISIBLE);
                TextView textView2 = galleryActivity.binding.emptyMessage;
                String content2 = galleryActivity.getString(R.string.gallery_empty_message2_local);
                String format2 = String.format(content2, Arrays.copyOf(new Object[]{galleryActivity.getString(R.string.app_title)}, 1));
                textView2.setText(format2);
            }
        }
        ListAdapter galleryListAdapter = galleryActivity.galleryListAdapter;
        ActivityCallback callback = new ActivityCallback(galleryActivity, 2);
        galleryListAdapter.submitList(it, callback);
        galleryActivity.binding.galleryList.invalidateItemDecorations();
    }
}
