/*
 * View binding of res/layout/list_layout.xml: the preset list, portrait, with its landscape copy in a rotatable wrapper
 */
package com.pritabex.camy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.RotatableLayout;

public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clAdd;
    @NonNull
    public final ConstraintLayout clPortWrapper;
    @NonNull
    public final ListLandLayoutBinding landLayout;
    @NonNull
    public final RotatableLayout rotateLayoutLandWrapper;
    @NonNull
    public final RecyclerView rvPresetList;

    public ListLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clPortWrapper, @NonNull ListLandLayoutBinding landLayout, @NonNull RotatableLayout rotateLayoutLandWrapper, @NonNull RecyclerView rvPresetList) {
        this.root = root;
        this.clAdd = clAdd;
        this.clPortWrapper = clPortWrapper;
        this.landLayout = landLayout;
        this.rotateLayoutLandWrapper = rotateLayoutLandWrapper;
        this.rvPresetList = rvPresetList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, R.id.cl_add);
        if (clAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_add));
        }
        ConstraintLayout clPortWrapper = ViewBindings.findChildViewById(rootView, R.id.cl_port_wrapper);
        if (clPortWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_port_wrapper));
        }
        View landLayoutView = ViewBindings.findChildViewById(rootView, R.id.land_layout);
        if (landLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.land_layout));
        }
        ListLandLayoutBinding landLayout = ListLandLayoutBinding.bind(landLayoutView);
        RotatableLayout rotateLayoutLandWrapper = ViewBindings.findChildViewById(rootView, R.id.rotate_layout_land_wrapper);
        if (rotateLayoutLandWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rotate_layout_land_wrapper));
        }
        RecyclerView rvPresetList = ViewBindings.findChildViewById(rootView, R.id.rv_preset_list);
        if (rvPresetList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_preset_list));
        }
        return new ListLayoutBinding((ConstraintLayout) rootView, clAdd, clPortWrapper, landLayout, rotateLayoutLandWrapper, rvPresetList);
    }
}
