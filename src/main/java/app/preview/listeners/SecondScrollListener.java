/*
 * Watches scroll-state changes of the seconds picker list and clears the seconds adapter's
 * selection as soon as the user starts dragging. Other states, such as settling or idle, leave the
 * selection untouched. The adapter is read from the layout at each event, not kept in this
 * listener.
 */
package app.preview.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.widget.PreviewSettingsLayout;

import kotlin.jvm.internal.Intrinsics;

import app.gallery2.TimerSettingsAdapter;

public final class SecondScrollListener extends RecyclerView.OnScrollListener {

    public final PreviewSettingsLayout layout;

    public SecondScrollListener(PreviewSettingsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 1 is dragging: the user started scrolling the picker.
        if (i == 1) {
            TimerSettingsAdapter secAdapter = this.layout.secAdapter;
            // If the layout has no seconds adapter, this branch ends in a throw and clearSelection
            // is never reached.
            if (secAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secAdapter");
                throw null;
            }
            secAdapter.clearSelection();
        }
    }
}
