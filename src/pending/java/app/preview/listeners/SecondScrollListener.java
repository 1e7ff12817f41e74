/*
 * Watches scroll-state changes of the seconds picker list and clears the seconds adapter's
 * selection as soon as the user starts dragging. Other states, such as settling or idle, leave the
 * selection untouched. The adapter is read from the layout at each event, not kept in this
 * listener.
 */
package app.preview.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.widget.PreviewSettingsLayout;

import g1.b_2;

import app.gallery2.TimerSettingsAdapter;

public final class SecondScrollListener extends RecyclerView.OnScrollListener {

    public final PreviewSettingsLayout layout;

    public SecondScrollListener(PreviewSettingsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        b_2.m(recyclerView, "recyclerView");
        // State 1 is dragging: the user started scrolling the picker.
        if (i == 1) {
            TimerSettingsAdapter secAdapter = this.layout.secAdapter;
            // If the layout has no seconds adapter, this branch ends in a throw and clearSelection
            // is never reached.
            if (secAdapter == null) {
                b_2.B("secAdapter");
                throw null;
            }
            secAdapter.clearSelection();
        }
    }
}
