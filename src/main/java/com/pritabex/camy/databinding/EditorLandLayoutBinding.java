/*
 * View binding of res/layout/editor_land_layout.xml: the preset editor, landscape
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

public final class EditorLandLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clReset;
    @NonNull
    public final ConstraintLayout clSave;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvPresetEditor;
    @NonNull
    public final TextView tvTitle;

    public EditorLandLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clReset, @NonNull ConstraintLayout clSave, @NonNull ImageView ivBack, @NonNull RecyclerView rvPresetEditor, @NonNull TextView tvTitle) {
        this.root = root;
        this.clReset = clReset;
        this.clSave = clSave;
        this.ivBack = ivBack;
        this.rvPresetEditor = rvPresetEditor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditorLandLayoutBinding bind(@NonNull View rootView) {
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
        RecyclerView rvPresetEditor = ViewBindings.findChildViewById(rootView, R.id.rv_preset_editor);
        if (rvPresetEditor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_preset_editor));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        return new EditorLandLayoutBinding((ConstraintLayout) rootView, clReset, clSave, ivBack, rvPresetEditor, tvTitle);
    }
}
