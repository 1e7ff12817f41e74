/*
 * Handles a click on a photo preset row. It reads the SettingItem from the view's tag, records
 * whether it is the live-streaming spacer, and for a different preset clears the selection and
 * blocks layout updates. It always smooth-scrolls the photo list to the clicked position. Rows
 * without a SettingItem tag, or whose key is null, return early.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.widget.PreviewPresetLayout;

import app.gallery2.OnItemClickListener;
import app.gallery2.PresetModeAdapter;
import app.gallery2.SettingItem;

/**
 * Photo 프리셋 리스트 클릭 처리.
 */
public final class PhotoPresetClickListener implements OnItemClickListener {

    public final PreviewPresetLayout layout;
    public final PresetModeAdapter adapter;

    public PhotoPresetClickListener(PreviewPresetLayout layout,
                                            PresetModeAdapter adapter) {
        this.layout = layout;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Object tag = view.getTag();
        SettingItem setting = (SettingItem) ((!(tag instanceof SettingItem)) ? null : tag);
        if (setting == null) {
            return;
        }
        Integer key = setting.getKey();
        if (key == null) {
            return;
        }
        int presetNumber = key.intValue();

        PreviewPresetLayout presetLayout = this.layout;
        boolean isLiveStreaming = setting instanceof SettingItem.SpacerItem;
        // This is set before the branch, so every keyed click updates it, including a click on the
        // preset already selected.
        presetLayout.setSelectedLiveStreaming(isLiveStreaming);

        if (setting instanceof SettingItem.PresetItem) {
            // Clicking the preset already selected skips the clearing, so its highlight stays.
            if (presetNumber != layout.photoSelectedIndex) {
                // 선택 상태 제거.
                this.adapter.clearSelection();
                this.layout.setBlockLayoutUpdate(true);
            }
        } else if (isLiveStreaming) {
            // A click on the spacer that is already selected notifies onEditorClosed; an
            // unselected spacer only blocks layout updates. Both still scroll below.
            if (view.isSelected()) {
                PreviewPresetLayout.PresetEventListener eventListener = this.layout.getOnPresetEventListener();
                if (eventListener != null) {
                    eventListener.onEditorClosed();
                }
            } else {
                this.layout.setBlockLayoutUpdate(true);
            }
        }

        this.layout.binding.rvPreviewPhotoPreset.smoothScrollToPosition(position);
    }
}
