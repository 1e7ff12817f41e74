/*
 * Forwards an item click to its owning PresetViewHolder by passing the clicked position to n0 on
 * the holder's getIsoPicker() result.
 */
package app.gallery2;

import android.view.View;

public final class TimerItemListener implements OnItemClickListener {
    @Override
    public void onItemClick(View view, int position) {
        owner.getIsoPicker().smoothScrollToPosition(position);
    }

    public final PresetEditorAdapter.PresetViewHolder owner;

    public TimerItemListener(PresetEditorAdapter.PresetViewHolder presetViewHolder) {
        this.owner = presetViewHolder;
    }
}
