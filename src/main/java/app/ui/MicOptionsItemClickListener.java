/*
 * Handles taps in the single-choice list of microphone options. Tapping an unmarked row moves the
 * mark there from the adapter's selectedPosition row, redraws the list and records the row index
 * on the activity. Tapping the marked row, or long-pressing any row, changes nothing. The
 * activity's adapter has to be initialised first, since each access throws otherwise.
 */
package app.ui;

import android.view.View;

import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;

import com.pritabex.camy.SettingMicOptionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MicOptionsItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingMicOptionsActivity activity;

    public MicOptionsItemClickListener(SettingMicOptionsActivity activity) {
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
        // Choosing the option that is already selected leaves everything as it is.
        if (data.selected) {
            return;
        }
        SettingRadioAdapter settingRadioAdapter2 = this.activity.adapter;
        if (settingRadioAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Unmarks the old row before marking the new one; with row 1 marked and row 0 tapped, row
        // 1 is cleared, row 0 is marked and selectedIndex becomes 0.
        settingRadioAdapter2.getItem(settingRadioAdapter2.selectedPosition).selected = false;
        data.selected = true;
        SettingRadioAdapter settingRadioAdapter3 = this.activity.adapter;
        if (settingRadioAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Stores the same instance back at its own position, so the list contents do not change.
        settingRadioAdapter3.items.set(position, data);
        SettingRadioAdapter settingRadioAdapter4 = this.activity.adapter;
        if (settingRadioAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // A full redraw covers both rows whose mark changed.
        settingRadioAdapter4.notifyDataSetChanged();
        int i = position;
        // Only the activity's index is written; the adapter's selectedPosition is not changed by
        // this code.
        this.activity.selectedIndex = i;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
