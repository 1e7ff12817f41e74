/*
 * View binding of res/layout/editor_layout.xml: the preset editor, portrait, with its landscape copy in a rotatable wrapper
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.RotatableLayout;

public final class EditorLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clPortWrapper;
    @NonNull
    public final ConstraintLayout clReset;
    @NonNull
    public final ConstraintLayout clSave;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditorLandLayoutBinding landLayout;
    @NonNull
    public final RotatableLayout rotateLayoutLandWrapper;
    @NonNull
    public final RecyclerView rvPresetEditor;
    @NonNull
    public final TextView tvTitle;

    public EditorLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clPortWrapper, @NonNull ConstraintLayout clReset, @NonNull ConstraintLayout clSave, @NonNull ImageView ivBack, @NonNull EditorLandLayoutBinding landLayout, @NonNull RotatableLayout rotateLayoutLandWrapper, @NonNull RecyclerView rvPresetEditor, @NonNull TextView tvTitle) {
        this.root = root;
        this.clPortWrapper = clPortWrapper;
        this.clReset = clReset;
        this.clSave = clSave;
        this.ivBack = ivBack;
        this.landLayout = landLayout;
        this.rotateLayoutLandWrapper = rotateLayoutLandWrapper;
        this.rvPresetEditor = rvPresetEditor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditorLayoutBinding bind(@NonNull View rootView) {
        ConstraintLayout clPortWrapper = ViewBindings.findChildViewById(rootView, R.id.cl_port_wrapper);
        if (clPortWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_port_wrapper));
        }
        ConstraintLayout clReset = ViewBindings.findChildViewById(rootView, R.id.cl_reset);
        if (clReset == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_reset));
        }
        ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, R.id.cl_save);
        if (clSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_save));
        }
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        View landLayoutView = ViewBindings.findChildViewById(rootView, R.id.land_layout);
        if (landLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.land_layout));
        }
        EditorLandLayoutBinding landLayout = EditorLandLayoutBinding.bind(landLayoutView);
        RotatableLayout rotateLayoutLandWrapper = ViewBindings.findChildViewById(rootView, R.id.rotate_layout_land_wrapper);
        if (rotateLayoutLandWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rotate_layout_land_wrapper));
        }
        RecyclerView rvPresetEditor = ViewBindings.findChildViewById(rootView, R.id.rv_preset_editor);
        if (rvPresetEditor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_preset_editor));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        return new EditorLayoutBinding((ConstraintLayout) rootView, clPortWrapper, clReset, clSave, ivBack, landLayout, rotateLayoutLandWrapper, rvPresetEditor, tvTitle);
    }
}
