/*
 * View binding of res/layout/item_ai_edit_dropdown.xml: one dropdown entry
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAiEditDropdownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvTitle;

    public ItemAiEditDropdownBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
