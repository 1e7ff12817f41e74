/*
 * Handles taps in a single-choice list of language options. A tap on an unselected row moves the
 * mark from the adapter's selectedPosition row to that row, redraws the list and stores the index
 * on the activity. Tapping the row that is already selected does nothing, and long presses are
 * ignored. The activity's adapter must be set first, because every access throws an
 * uninitialised-property exception otherwise.
 */
package app.ui;

import android.view.View;

import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;

import com.pritabex.camy.SettingLanguageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingLanguageActivity activity;

    public LanguageItemClickListener(SettingLanguageActivity activity) {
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
        // Tapping the current choice again returns early, so the list is not redrawn.
        if (data.selected) {
            return;
        }
        SettingRadioAdapter settingRadioAdapter2 = this.activity.adapter;
        if (settingRadioAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Unmarks the previous row before marking the new one; with row 2 selected and row 4
        // tapped, row 2 loses its mark, row 4 gains it and selectedIndex becomes 4.
        settingRadioAdapter2.getItem(settingRadioAdapter2.selectedPosition).selected = false;
        data.selected = true;
        SettingRadioAdapter settingRadioAdapter3 = this.activity.adapter;
        if (settingRadioAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // data is the same object just read from this position, so this write leaves the list
        // contents as they were.
        settingRadioAdapter3.items.set(position, data);
        SettingRadioAdapter settingRadioAdapter4 = this.activity.adapter;
        if (settingRadioAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // A full redraw is used because two rows change at once.
        settingRadioAdapter4.notifyDataSetChanged();
        int i = position;
        // Only the activity's selectedIndex is updated here; the adapter's selectedPosition is not
        // touched by this code.
        this.activity.selectedIndex = i;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
