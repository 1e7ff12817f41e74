/*
 * Keeps exactly one row selected in SettingMicVolumeActivity's radio list. On a tap it unmarks the
 * row at the adapter's selectedPosition and marks the tapped RadioSettingData. It then redraws the
 * list and stores the position in the activity's selectedIndex. Long clicks do nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.SettingMicVolumeActivity;

import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;

public final class SettingMicVolumeItemListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingMicVolumeActivity activity;

    public SettingMicVolumeItemListener(SettingMicVolumeActivity settingMicVolumeActivity) {
        this.activity = settingMicVolumeActivity;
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
        // Tapping the row that is already selected returns early, so nothing is redrawn and
        // selectedIndex keeps its old value.
        if (radioSettingData.selected) {
            return;
        }
        SettingRadioAdapter adapter2 = this.activity.adapter;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The old row is cleared before the new one is set. For example, with selectedPosition 2
        // and a tap on row 4, row 2 ends unselected, row 4 selected, and selectedIndex becomes 4.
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
