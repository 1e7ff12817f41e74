/*
 * Watches scroll-state changes of the hour picker list and clears the hour adapter's selection as
 * soon as the user starts dragging. Other states, such as settling or idle, leave the selection
 * untouched. The adapter is read from the layout at each event, not kept in this listener.
 */
package app.preview.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.widget.PreviewSettingsLayout;

import kotlin.jvm.internal.Intrinsics;

import app.gallery2.TimerSettingsAdapter;

public final class HourScrollListener extends RecyclerView.OnScrollListener {

    public final PreviewSettingsLayout layout;

    public HourScrollListener(PreviewSettingsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 1 is dragging: the user started scrolling the picker.
        if (i == 1) {
            TimerSettingsAdapter hourAdapter = this.layout.hourAdapter;
            // If the layout has no hour adapter, this branch ends in a throw and clearSelection is
            // never reached.
            if (hourAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hourAdapter");
                throw null;
            }
            hourAdapter.clearSelection();
        }
    }
}
