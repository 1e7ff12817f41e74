/*
 * Handles a tap on a preset row's delete icon by passing that row's item to the adapter's current
 * PresetClickListener. It reads the listener at tap time rather than at construction, so a
 * listener set or cleared later still takes effect. With no listener the tap is ignored.
 */
package app.gallery2;

import android.view.View;

public final class CustomPresetClickListener implements View.OnClickListener {
    public final PresetListAdapter adapter;
    public final PreviewPresetListItem item;

    @Override
    public final void onClick(View view) {
        PresetListAdapter presetListAdapter = adapter;
        PreviewPresetListItem previewPresetListItem = item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presetListAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPresetListItem, "$item");
        PresetClickListener presetClickListener = presetListAdapter.listener;
        if (presetClickListener == null) {
            return;
        }
        presetClickListener.onPresetClicked(previewPresetListItem);
    }

    public CustomPresetClickListener(PresetListAdapter presetListAdapter, PreviewPresetListItem previewPresetListItem) {
        adapter = presetListAdapter;
        item = previewPresetListItem;
    }
}
