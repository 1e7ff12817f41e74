/*
 * Handles taps in the encoder settings radio list. Tapping an unselected item clears the flag on
 * the item at the adapter's selected position and sets the flag on the tapped item. The whole list
 * is then redrawn and the position is recorded on the activity. Tapping the selected item does
 * nothing, and long presses are ignored.
 */
package app.ui;

import android.view.View;

import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;

import com.pritabex.camy.SettingEncoderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EncoderItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingEncoderActivity activity;

    public EncoderItemClickListener(SettingEncoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        RadioSettingData item;

        SettingRadioAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        item = adapter.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "listData[position]");

        // Tapping the row that is already selected changes nothing, and no redraw happens.
        if (!item.selected) {
            SettingRadioAdapter adapter2 = activity.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The previous item is found through the adapter's own selectedPosition field.
            adapter2.getItem(adapter2.selectedPosition).selected = false;

            item.selected = true;

            SettingRadioAdapter adapter3 = activity.adapter;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter3.items.set(position, item);

            SettingRadioAdapter adapter4 = activity.adapter;
            if (adapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Rebinding every row redraws both the old and the new selected rows.
            adapter4.notifyDataSetChanged();
            activity.selectedPosition = position;
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
