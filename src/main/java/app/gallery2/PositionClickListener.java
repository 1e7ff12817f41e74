/*
 * Click handler that AudioAdapter creates for each bound row, holding the adapter and that row's
 * position. On click it clears isSelected on every item in the adapter's d.f list except the one
 * at its position, then calls e(0, a()) on the adapter. After that it passes the view and position
 * to the adapter's clickListener, if one is set.
 */
package app.gallery2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
public final class PositionClickListener implements View.OnClickListener {
    public final AudioAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        AudioAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Iterable currentList = adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        int index = 0;
        for (Object element : currentList) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AiAudioItem item = (AiAudioItem) element;
            // Every entry other than the clicked one loses its selection
            if (position != index) {
                item.isSelected = false;
            }
            index = nextIndex;
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        // The listener runs only after the selection flags have changed, so it sees the updated
        // items. A null listener skips the callback.
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            listener.onItemClick(view, position);
        }
    }

    public PositionClickListener(AudioAdapter audioAdapter, int position) {
        this.owner = audioAdapter;
        this.position = position;
    }
}
