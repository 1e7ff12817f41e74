/*
 * Runnable that finds the index of the photo preset whose key equals the status's
 * photoPresetNumber and moves the photo preset list to it. It selects the item in the adapter,
 * then smooth-scrolls when the flag is set or else jumps there.
 */
package app.preview.listeners;

import com.pritabex.camy.api.Response;
import com.pritabex.camy.widget.PreviewPresetLayout;

import app.gallery2.PresetModeAdapter;
import app.gallery2.SettingItem;

import java.util.Iterator;
import java.util.List;

public final class SelectPhotoPresetTask implements Runnable {

    public final PreviewPresetLayout preset;
    public final List items;
    public final Response.Status2 target;
    public final boolean adapterFlag;

    public SelectPhotoPresetTask(PreviewPresetLayout preset, List items,
                                         Response.Status2 target, boolean changeP) {
        this.preset = preset;
        this.items = items;
        this.target = target;
        this.adapterFlag = changeP;
    }

    @Override
    public final void run() {
        PreviewPresetLayout presetLayout = this.preset;
        List photoPresetItems = this.items;
        Response.Status2 result = this.target;
        boolean smoothScroll = this.adapterFlag;
        int defaultMode = PreviewPresetLayout.DEFAULT_MODE;
        // Any scroll in progress is stopped first, so the list does not keep moving away from the
        // new target.
        presetLayout.binding.rvPreviewPhotoPreset.stopScroll();
        Iterator it = photoPresetItems.iterator();
        int index = 0;
        // The first item with a matching key wins; no match gives -1. For example, keys [3, null,
        // 4] with photoPresetNumber 4 give 2.
        while (true) {
            if (it.hasNext()) {
                Integer key = ((SettingItem) it.next()).getKey();
                if (key != null && key.intValue() == result.photoPresetNumber) {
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
        // A result of -1 fails this range check, so when nothing matches, the list is left
        // untouched.
        if (value >= 0 && value < photoPresetItems.size()) {
            inRange = true;
        }
        if (!inRange) {
            found = null;
        }
        if (found != null) {
            int position = found.intValue();
            // adapterFlag chooses smooth scrolling; false jumps immediately. Both mark the camera's
            // preset, as SelectVideoPresetTask does.
            PresetModeAdapter presetModeAdapter = presetLayout.photoPresetAdapter;
            presetModeAdapter.selectItem(position);
            if (smoothScroll) {
                presetLayout.binding.rvPreviewPhotoPreset.smoothScrollToPosition(position);
            } else {
                presetLayout.binding.rvPreviewPhotoPreset.scrollToPosition(position);
            }
        }
    }
}
