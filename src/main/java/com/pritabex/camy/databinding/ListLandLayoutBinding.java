/*
 * View binding of res/layout/list_land_layout.xml: the preset list, landscape
 */
package com.pritabex.camy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;

public final class ListLandLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clAdd;
    @NonNull
    public final RecyclerView rvPresetList;

    public ListLandLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clAdd, @NonNull RecyclerView rvPresetList) {
        this.root = root;
        this.clAdd = clAdd;
        this.rvPresetList = rvPresetList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListLandLayoutBinding bind(@NonNull View rootView) {
        ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, R.id.cl_add);
        if (clAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_add));
        }
        RecyclerView rvPresetList = ViewBindings.findChildViewById(rootView, R.id.rv_preset_list);
        if (rvPresetList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_preset_list));
        }
        return new ListLandLayoutBinding((ConstraintLayout) rootView, clAdd, rvPresetList);
    }
}
