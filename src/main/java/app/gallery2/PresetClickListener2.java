/*
 * Click handler created for each bound PresetModeAdapter row. It holds the adapter, the row's
 * holder and the position captured at bind time, and passes a click on to the adapter's listener.
 */
package app.gallery2;

import android.view.View;

public final class PresetClickListener2 implements View.OnClickListener {
    public final PresetModeAdapter adapter;
    public final PresetModeAdapter.PresetViewHolder holder;
    public final int position;

    public PresetClickListener2(PresetModeAdapter adapter, PresetModeAdapter.PresetViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when the click happens, so one set after binding still gets clicks;
        // with no listener the click is dropped.
        OnItemClickListener listener = this.adapter.listener;
        if (listener != null) {
            View itemView = this.holder.itemView;
            listener.onItemClick(itemView, this.position);
        }
    }
}
