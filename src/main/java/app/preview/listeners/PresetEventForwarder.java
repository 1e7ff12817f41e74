/*
 * Forwards preset row events to the layout's PresetEventListener. The listener is looked up on
 * each event, so one set later is used, and nothing happens when none is set.
 */
package app.preview.listeners;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.widget.PreviewPresetLayout;

import app.gallery2.PresetClickListener;
import app.gallery2.PreviewPresetListItem;

public final class PresetEventForwarder implements PresetClickListener {

    public final PreviewPresetLayout layout;

    public PresetEventForwarder(PreviewPresetLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPresetClicked(PreviewPresetListItem item) {
        // A plain click is reported as onPresetDelete with the item's CameraSettings, while a long
        // click is reported as onPresetItemClick with the whole item.
        CameraSettings data = item.data;
        PreviewPresetLayout.PresetEventListener eventListener = layout.getOnPresetEventListener();
        if (eventListener != null) {
            eventListener.onPresetDelete(data);
        }
    }

    @Override
    public void onPresetLongClicked(PreviewPresetListItem item) {
        PreviewPresetLayout.PresetEventListener eventListener = layout.getOnPresetEventListener();
        if (eventListener != null) {
            eventListener.onPresetItemClick(item);
        }
    }

}
