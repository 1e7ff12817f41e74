/*
 * View binding of res/layout/list_item_edit_ai_audio.xml: one background music track
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemEditAiAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivAudioPlayPause;
    @NonNull
    public final TextView tvAudioTitle;
    @NonNull
    public final View viewAudioSelected;

    public ListItemEditAiAudioBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAudioPlayPause, @NonNull TextView tvAudioTitle, @NonNull View viewAudioSelected) {
        this.root = root;
        this.ivAudioPlayPause = ivAudioPlayPause;
        this.tvAudioTitle = tvAudioTitle;
        this.viewAudioSelected = viewAudioSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
