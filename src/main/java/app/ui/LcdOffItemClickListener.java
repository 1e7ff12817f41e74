/*
 * Handles taps in the single-choice list of LCD-off options. An unselected row takes over the mark
 * from the adapter's selectedPosition row, the list is redrawn and the index is stored on the
 * activity. A tap on the marked row, or any long press, does nothing. Each access to the
 * activity's adapter throws if it has not been initialised.
 */
package app.ui;

import android.view.View;

import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;

import com.pritabex.camy.SettingLcdOffActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LcdOffItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingLcdOffActivity activity;

    public LcdOffItemClickListener(SettingLcdOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SettingRadioAdapter settingRadioAdapter = this.activity.adapter;
        if (settingRadioAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        Object obj = settingRadioAdapter.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listData[position]");
        RadioSettingData data = (RadioSettingData) obj;
        // An already-selected row returns early, with no state change and no redraw.
        if (data.selected) {
            return;
        }
        SettingRadioAdapter settingRadioAdapter2 = this.activity.adapter;
        if (settingRadioAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // With row 0 marked and row 3 tapped, row 0 is unmarked, row 3 is marked and selectedIndex
        // becomes 3.
        settingRadioAdapter2.getItem(settingRadioAdapter2.selectedPosition).selected = false;
        data.selected = true;
        SettingRadioAdapter settingRadioAdapter3 = this.activity.adapter;
        if (settingRadioAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Puts back the very object read from this position, so the list contents stay the same.
        settingRadioAdapter3.items.set(position, data);
        SettingRadioAdapter settingRadioAdapter4 = this.activity.adapter;
        if (settingRadioAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Redraws every row because both the old and the new row changed.
        settingRadioAdapter4.notifyDataSetChanged();
        int i = position;
        // Only the activity's field changes here; the adapter's selectedPosition is left as it
        // was.
        this.activity.selectedIndex = i;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
