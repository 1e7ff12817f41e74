/*
 * Keeps a single choice in SettingPowerOffActivity's radio list. A tap unmarks the row at the
 * adapter's selectedPosition, marks the tapped RadioSettingData and writes it back to listData. It
 * then redraws the whole list and records the position in selectedIndex. Long clicks are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.SettingPowerOffActivity;

import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;

public final class SettingPowerOffItemListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingPowerOffActivity activity;

    public SettingPowerOffItemListener(SettingPowerOffActivity settingPowerOffActivity) {
        this.activity = settingPowerOffActivity;
    }

    @Override
    public final void onItemClick(View view, int n) {
        SettingRadioAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Object object = adapter.items.get(n);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, "listData[position]");
        RadioSettingData radioSettingData = (RadioSettingData) object;
        // A tap on the row already marked returns before any change, so there is no redraw and
        // selectedIndex stays as it was.
        if (radioSettingData.selected) {
            return;
        }
        SettingRadioAdapter adapter2 = this.activity.adapter;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Clearing comes before marking. For example, with selectedPosition 0 and a tap on row 3,
        // row 0 ends unselected, row 3 selected, and selectedIndex becomes 3.
        adapter2.getItem(adapter2.selectedPosition).selected = false;
        radioSettingData.selected = true;
        SettingRadioAdapter adapter3 = this.activity.adapter;
        if (adapter3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter3.items.set(n, radioSettingData);
        RecyclerView.Adapter adapter4 = this.activity.adapter;
        if (adapter4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter4.notifyDataSetChanged();
        this.activity.selectedIndex = n;
    }

    @Override
    public final void onItemLongClick(View view, int n) {
    }
}
