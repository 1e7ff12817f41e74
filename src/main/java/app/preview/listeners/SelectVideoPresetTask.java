/*
 * Runnable that finds the list index of the preset matching a status and moves the video preset
 * list to it. It selects the item in the adapter, then smooth-scrolls when asked or else jumps
 * there. While live streaming is selected, it targets the first spacer item instead of a key
 * match.
 */
package app.preview.listeners;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.widget.PreviewPresetLayout;

import app.gallery2.PresetModeAdapter;
import app.gallery2.SettingItem;

import java.util.Iterator;
import java.util.List;

public final class SelectVideoPresetTask implements Runnable {
    public final PreviewPresetLayout layout;

    public final List videoPresetItems;

    public final Response.Status2 status;

    public final boolean smoothScroll;

    public SelectVideoPresetTask(PreviewPresetLayout previewPresetLayout, List list, Response.Status2 status2, boolean z2) {
        this.layout = previewPresetLayout;
        this.videoPresetItems = list;
        this.status = status2;
        this.smoothScroll = z2;
    }

    @Override
    public final void run() {
        PreviewPresetLayout presetLayout = this.layout;
        List videoPresetItems = this.videoPresetItems;
        Response.Status2 result = this.status;
        boolean smoothScroll = this.smoothScroll;
        int defaultMode = PreviewPresetLayout.DEFAULT_MODE;
        // Any scroll in progress is stopped first, so the list does not keep moving away from the
        // new target.
        presetLayout.binding.rvPreviewVideoPreset.stopScroll();
        Iterator it = videoPresetItems.iterator();
        int index = 0;
        // Linear search: index counts items until the first match and becomes -1 when the items
        // run out. For example, keys [1, 2, 5] with videoPresetNumber 5 give 2, and with 7 give
        // -1.
        while (true) {
            if (it.hasNext()) {
                SettingItem item = (SettingItem) it.next();
                boolean matches;
                // In live streaming, keys are ignored and the search stops at the first
                // SpacerItem.
                if (presetLayout.selectedLiveStreaming) {
                    matches = item instanceof SettingItem.SpacerItem;
                } else {
                    Integer key = item.getKey();
                    matches = key != null && key.intValue() == result.videoPresetNumber;
                }
                if (matches) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        Number found = index;
        int value = found.intValue();
        boolean inRange = false;
        // -1 and any index past the list end fail this check, which leaves found null so nothing
        // scrolls or is selected.
        if (value >= 0 && value < videoPresetItems.size()) {
            inRange = true;
        }
        if (!inRange) {
            found = null;
        }
        if (found != null) {
            int position = found.intValue();
            // Both paths mark the camera's preset here: the snaps of a smooth scroll that the user
            // didn't make mark nothing (ResultCallback kind 11), also when the next status cuts it
            // short.
            PresetModeAdapter presetModeAdapter = presetLayout.videoPresetAdapter;
            presetModeAdapter.selectItem(position);
            if (smoothScroll) {
                presetLayout.binding.rvPreviewVideoPreset.smoothScrollToPosition(position);
            } else {
                presetLayout.binding.rvPreviewVideoPreset.scrollToPosition(position);
            }
        }
    }
}
