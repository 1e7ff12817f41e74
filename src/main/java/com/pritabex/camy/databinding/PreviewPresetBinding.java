/*
 * View binding of res/layout/layout_preview_preset.xml: the preview's preset strips, preset list and preset editor
 */
package com.pritabex.camy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.pritabex.camy.R;

public final class PreviewPresetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditorLayoutBinding previewPresetEditorLayout;
    @NonNull
    public final ListLayoutBinding previewPresetListLayout;
    @NonNull
    public final GravitySnapRecyclerView rvPreviewPhotoPreset;
    @NonNull
    public final GravitySnapRecyclerView rvPreviewVideoPreset;
    @NonNull
    public final View viewPresetBlocker;

    public PreviewPresetBinding(@NonNull ConstraintLayout root, @NonNull EditorLayoutBinding previewPresetEditorLayout, @NonNull ListLayoutBinding previewPresetListLayout, @NonNull GravitySnapRecyclerView rvPreviewPhotoPreset, @NonNull GravitySnapRecyclerView rvPreviewVideoPreset, @NonNull View viewPresetBlocker) {
        this.root = root;
        this.previewPresetEditorLayout = previewPresetEditorLayout;
        this.previewPresetListLayout = previewPresetListLayout;
        this.rvPreviewPhotoPreset = rvPreviewPhotoPreset;
        this.rvPreviewVideoPreset = rvPreviewVideoPreset;
        this.viewPresetBlocker = viewPresetBlocker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PreviewPresetBinding bind(@NonNull View rootView) {
        View previewPresetEditorLayoutView = ViewBindings.findChildViewById(rootView, R.id.preview_preset_editor_layout);
        if (previewPresetEditorLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.preview_preset_editor_layout));
        }
        EditorLayoutBinding previewPresetEditorLayout = EditorLayoutBinding.bind(previewPresetEditorLayoutView);
        View previewPresetListLayoutView = ViewBindings.findChildViewById(rootView, R.id.preview_preset_list_layout);
        if (previewPresetListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.preview_preset_list_layout));
        }
        ListLayoutBinding previewPresetListLayout = ListLayoutBinding.bind(previewPresetListLayoutView);
        GravitySnapRecyclerView rvPreviewPhotoPreset = ViewBindings.findChildViewById(rootView, R.id.rv_preview_photo_preset);
        if (rvPreviewPhotoPreset == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_preview_photo_preset));
        }
        GravitySnapRecyclerView rvPreviewVideoPreset = ViewBindings.findChildViewById(rootView, R.id.rv_preview_video_preset);
        if (rvPreviewVideoPreset == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_preview_video_preset));
        }
        View viewPresetBlocker = ViewBindings.findChildViewById(rootView, R.id.view_preset_blocker);
        if (viewPresetBlocker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_preset_blocker));
        }
        return new PreviewPresetBinding((ConstraintLayout) rootView, previewPresetEditorLayout, previewPresetListLayout, rvPreviewPhotoPreset, rvPreviewVideoPreset, viewPresetBlocker);
    }
}
