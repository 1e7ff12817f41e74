/*
 * Forwards an item click in the minute list to the layout's minute picker, passing the clicked
 * position unchanged. Nothing happens when PreviewSettingsLayout.minPickerOf returns null for this
 * layout.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.widget.PreviewSettingsLayout;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.gallery2.OnItemClickListener;

public final class MinuteSnapScrollListener implements OnItemClickListener {

    public final PreviewSettingsLayout layout;

    public MinuteSnapScrollListener(PreviewSettingsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int i) {
        PreviewSettingsLayout previewSettingsLayout = layout;

        Intrinsics.checkNotNullParameter(view, "view");
        GravitySnapRecyclerView minPickerOf = PreviewSettingsLayout.minPickerOf(previewSettingsLayout);
        // The picker is looked up on every click rather than kept in this listener, so a picker
        // that is absent is skipped.
        if (minPickerOf != null) {
            minPickerOf.smoothScrollToPosition(i);
        }
    }
}
