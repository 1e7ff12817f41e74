/*
 * Sends the clicked position to the holder's shutter speed picker by calling n0 with it. The view
 * is only checked by Intrinsics.m.
 */
package app.gallery2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
/**
 * Holds reference to PresetViewHolder, forwards clicks
 */
public final class AudioClickBridge implements OnItemClickListener {
    public final PresetEditorAdapter.PresetViewHolder holder;

    public AudioClickBridge(PresetEditorAdapter.PresetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        holder.getShutterSpeedPicker().smoothScrollToPosition(position);
    }
}
