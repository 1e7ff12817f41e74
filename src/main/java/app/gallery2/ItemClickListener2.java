/*
 * Click handler for one album row. It holds the adapter, the row's holder and the position given
 * at construction. On click it passes the holder's root view and that position to the adapter's
 * listener, and does nothing when the listener is null. The position is fixed when the handler is
 * made, not looked up at click time.
 */
package app.gallery2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener2 implements View.OnClickListener {
    public ItemClickListener2(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder, int position) {
        this.owner = adapter;
        this.holder = holder;
        this.position = position;
    }

    public final AlbumAdapter owner;
    public final AlbumAdapter.AlbumViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        AlbumAdapter adapter = owner;
        RecyclerView.ViewHolder holder = this.holder;
        int position = this.position;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");

        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            View itemView = holder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            listener.onItemClick(itemView, position);
        }
    }
}
