/*
 * View binding of layout activity_gallery (the gallery screen), built by GalleryActivity from the
 * views it found. Written from its caller. Some callers name views differently; those names are
 * second fields for the same views: emptyView is clGalleryEmpty, emptyMessage is
 * tvGalleryEmptyMessage2, galleryList is rvGallery.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clAlbumList;
    public final ConstraintLayout clGalleryEmpty;
    public final EditBottomMenuLayoutBinding editBottomMenuLayout;
    public final GalleryTitleLayoutBinding galleryTitleLayout;
    public final Guideline guidelineGalleryTop;
    public final ImageView ivGalleryEmptyImage;
    public final ImageView ivGoTop;
    public final ImageView ivTabSelector;
    public final RecyclerView rvAlbumList;
    public final RecyclerView rvGallery;
    public final TextView tvGalleryEmptyMessage;
    public final TextView tvGalleryEmptyMessage2;
    public final TextView tvGalleryTabAiEdit;
    public final TextView tvGalleryTabAll;
    public final TextView tvGalleryTabPicture;
    public final TextView tvGalleryTabVideo;
    public final View viewAlbumListOutside;
    public final View viewGalleryTab;
    public final ConstraintLayout emptyView;
    public final TextView emptyMessage;
    public final RecyclerView galleryList;
    /** The note shown over the app's own album. */
    public final TextView appAlbumLabel;

    public GalleryBinding(ConstraintLayout root, ConstraintLayout clAlbumList, ConstraintLayout clGalleryEmpty,
            EditBottomMenuLayoutBinding editBottomMenuLayout, GalleryTitleLayoutBinding galleryTitleLayout,
            Guideline guidelineGalleryTop, ImageView ivGalleryEmptyImage, ImageView ivGoTop, ImageView ivTabSelector,
            RecyclerView rvAlbumList, RecyclerView rvGallery, TextView tvGalleryEmptyMessage,
            TextView tvGalleryEmptyMessage2, TextView tvGalleryTabAiEdit, TextView tvGalleryTabAll,
            TextView tvGalleryTabPicture, TextView tvGalleryTabVideo, View viewAlbumListOutside, View viewGalleryTab) {
        this.root = root;
        this.clAlbumList = clAlbumList;
        this.clGalleryEmpty = clGalleryEmpty;
        this.editBottomMenuLayout = editBottomMenuLayout;
        this.galleryTitleLayout = galleryTitleLayout;
        this.guidelineGalleryTop = guidelineGalleryTop;
        this.ivGalleryEmptyImage = ivGalleryEmptyImage;
        this.ivGoTop = ivGoTop;
        this.ivTabSelector = ivTabSelector;
        this.rvAlbumList = rvAlbumList;
        this.rvGallery = rvGallery;
        this.tvGalleryEmptyMessage = tvGalleryEmptyMessage;
        this.tvGalleryEmptyMessage2 = tvGalleryEmptyMessage2;
        this.tvGalleryTabAiEdit = tvGalleryTabAiEdit;
        this.tvGalleryTabAll = tvGalleryTabAll;
        this.tvGalleryTabPicture = tvGalleryTabPicture;
        this.tvGalleryTabVideo = tvGalleryTabVideo;
        this.viewAlbumListOutside = viewAlbumListOutside;
        this.viewGalleryTab = viewGalleryTab;
        emptyView = clGalleryEmpty;
        emptyMessage = tvGalleryEmptyMessage2;
        galleryList = rvGallery;
        appAlbumLabel = root.findViewById(com.pritabex.camy.R.id.tv_app_album_label);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
