/*
 * Scrolls the given holder's wheelPicker smoothly to the clicked position. The view is only passed
 * to Intrinsics.checkNotNullParameter and is otherwise unused.
 */
package app.gallery2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
/**
 * Holds reference to PresetViewHolder, forwards clicks
 */
public final class HeadTrackerClickBridge implements OnItemClickListener {
    public final PresetEditorAdapter.PresetViewHolder holder;

    public HeadTrackerClickBridge(PresetEditorAdapter.PresetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        holder.itemBinding.wheelPicker.smoothScrollToPosition(position);
    }
}
