/*
 * Forwards an item click in the seconds list to the layout's seconds picker, passing the clicked
 * position unchanged. Nothing happens when PreviewSettingsLayout.secPickerOf returns null for this
 * layout.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.widget.PreviewSettingsLayout;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.gallery2.OnItemClickListener;

public final class SecondSnapScrollListener implements OnItemClickListener {

    public final PreviewSettingsLayout layout;

    public SecondSnapScrollListener(PreviewSettingsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int i) {
        PreviewSettingsLayout previewSettingsLayout = layout;

        Intrinsics.checkNotNullParameter(view, "view");
        GravitySnapRecyclerView secPickerOf = PreviewSettingsLayout.secPickerOf(previewSettingsLayout);
        // The picker is looked up on every click rather than kept in this listener, so a picker
        // that is absent is skipped.
        if (secPickerOf != null) {
            secPickerOf.smoothScrollToPosition(i);
        }
    }
}
