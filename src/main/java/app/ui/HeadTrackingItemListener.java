/*
 * Reacts to taps in SettingHeadTrackingActivity's setting list according to the tapped item's
 * settingType. Type 1 flips the item's switch and copies the new value into headTrackingEnabled,
 * and type 3 does the same for headTrackingOn. Type 2 opens the app_head_tracker_list setting
 * page, and any other type is ignored. After a flip, the item is written back at its position and
 * a_5.b() is called on the adapter. A null adapter at any read ends the tap with an exception.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.RecyclerItemClickListener.OnItemClickListener;
import app.gallery2.SettingItemData;
import app.gallery2.SettingListAdapter;

import com.pritabex.camy.SettingHeadTrackingActivity;

public final class HeadTrackingItemListener implements OnItemClickListener {
    public final SettingHeadTrackingActivity activity;

    public HeadTrackingItemListener(SettingHeadTrackingActivity settingHeadTrackingActivity) {
        this.activity = settingHeadTrackingActivity;
    }

    @Override
    public final void onItemClick(View view, int i10) {
        SettingListAdapter settingListAdapter = this.activity.adapter;
        if (settingListAdapter != null) {
            // The position must be inside items. An out-of-range position fails in get before any
            // branch runs.
            int i11 = settingListAdapter.items.get(i10).settingType;
            if (i11 != 1) {
                if (i11 == 2) {
                    // Type 2 changes no list state. It only opens the page named by this key.
                    SettingHeadTrackingActivity.openSettingPage(this.activity, "app_head_tracker_list");
                } else if (i11 == 3) {
                    SettingListAdapter settingListAdapter2 = this.activity.adapter;
                    if (settingListAdapter2 != null) {
                        Object obj = settingListAdapter2.items.get(i10);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "listData[position]");
                        SettingItemData myData = (SettingItemData) obj;
                        // The flip, for example false to true, changes the item object in place.
                        // headTrackingOn then holds the same new value as the switch.
                        boolean z10 = !myData.switchOn;
                        myData.switchOn = z10;
                        this.activity.headTrackingOn = z10;
                        SettingListAdapter settingListAdapter3 = this.activity.adapter;
                        if (settingListAdapter3 != null) {
                            // The entry written back is the same object that was already changed
                            // above.
                            settingListAdapter3.items.set(i10, myData);
                            RecyclerView.Adapter adapter = this.activity.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            } else {
                // Type 1 mirrors type 3 step for step, but it writes headTrackingEnabled instead
                // of headTrackingOn.
                SettingListAdapter settingListAdapter4 = this.activity.adapter;
                if (settingListAdapter4 != null) {
                    Object obj2 = settingListAdapter4.items.get(i10);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "listData[position]");
                    SettingItemData myData2 = (SettingItemData) obj2;
                    boolean z11 = !myData2.switchOn;
                    myData2.switchOn = z11;
                    this.activity.headTrackingEnabled = z11;
                    SettingListAdapter settingListAdapter5 = this.activity.adapter;
                    if (settingListAdapter5 != null) {
                        settingListAdapter5.items.set(i10, myData2);
                        RecyclerView.Adapter adapter2 = this.activity.adapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Required by OnItemClickListener. A long press has no effect in this list.
     */
    @Override
    public final void onItemLongClick(View view, int i10) {
    }
}
