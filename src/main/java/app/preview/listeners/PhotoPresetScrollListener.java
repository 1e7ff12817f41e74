/*
 * Scroll listener for the photo preset list. When a drag starts, it clears the adapter's selection
 * and blocks layout updates, the same reset that a click on a different preset does.
 */
package app.preview.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.widget.PreviewPresetLayout;

import app.gallery2.PresetModeAdapter;

/**
 * Photo 프리셋 스크롤 시작 시 상태 초기화.
 */
public final class PhotoPresetScrollListener extends RecyclerView.OnScrollListener {

    public final PreviewPresetLayout layout;

    public PhotoPresetScrollListener(PreviewPresetLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: 사용자가 드래그를 시작함.
        if (newState == 1) {
            // Settling and idle states leave the selection as it is, so a smoothScrollToPosition
            // started by code does not clear it.
            PresetModeAdapter adapter = this.layout.photoPresetAdapter;
            adapter.clearSelection();
            this.layout.setBlockLayoutUpdate(true);
        }
    }
}
