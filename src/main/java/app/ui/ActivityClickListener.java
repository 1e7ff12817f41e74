/*
 * Shares one View.OnClickListener among several screens. The kind field picks the branch, and
 * target is cast to the activity, dialog fragment or layout that branch expects, so a mismatched
 * pair throws ClassCastException. Branches close a screen, ask before deleting an AI video, clear
 * a text field, flip a selectable view, report a recording toggle, or decide whether a new preset
 * may be added.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ListAdapter;

import com.pritabex.camy.ClauseDetailActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.LiveStreamSelectActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.SettingFaceIdEditActivity;
import com.pritabex.camy.SettingLicenseActivity;
import com.pritabex.camy.SettingWifiActivity;
import com.pritabex.camy.widget.PreviewMotionLayout;
import com.pritabex.camy.widget.PreviewPresetLayout;

import java.util.Iterator;
import java.util.List;

import app.gallery2.PreviewPresetListItem;
import app.dialog.AppDialogs;
import app.dialog.OptionDialogFragment;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 7 each have their own case, and every other
     * value, including negatives, runs the default preset case.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in kind's branch. It is held for as long as the
     * listener exists.
     */
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClauseDetailActivity clauseDetailActivity = (ClauseDetailActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clauseDetailActivity, "this$0");
                clauseDetailActivity.finish();
                return;
            }
            case 1: {
                GalleryViewerActivity galleryViewerActivity = (GalleryViewerActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryViewerActivity, "this$0");
                String string2 = galleryViewerActivity.getString(R.string.common_popup_delete_ai_video);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.common_popup_delete_ai_video)");
                // Nothing is deleted on this click. GalleryViewerFinishAction is handed to
                // AppDialogs.showDeleteConfirm together with the delete-video message.
                AppDialogs.showDeleteConfirm(galleryViewerActivity, string2, new GalleryViewerFinishAction(galleryViewerActivity));
                return;
            }
            case 2: {
                LiveStreamSelectActivity liveStreamSelectActivity = (LiveStreamSelectActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamSelectActivity, "this$0");
                liveStreamSelectActivity.finish();
                return;
            }
            case 3: {
                SettingFaceIdEditActivity settingFaceIdEditActivity = (SettingFaceIdEditActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingFaceIdEditActivity, "this$0");
                var binding = settingFaceIdEditActivity.binding;
                // A null binding calls g1.b_2.B and throws a NullPointerException before the name
                // field is cleared.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) binding.nameInput).getText().clear();
                return;
            }
            case 4: {
                SettingLicenseActivity settingLicenseActivity = (SettingLicenseActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingLicenseActivity, "this$0");
                settingLicenseActivity.finish();
                return;
            }
            case 5: {
                SettingWifiActivity settingWifiActivity = (SettingWifiActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingWifiActivity, "this$0");
                var binding = settingWifiActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.passwordEdit.getText().clear();
                return;
            }
            case 6: {
                OptionDialogFragment optionDialogFragment = (OptionDialogFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionDialogFragment, "this$0");
                // The new state is the opposite of the view's current selected state. The same
                // value is stored in doNotShowAgain, so the flag always matches what the view
                // shows.
                boolean isSelected = !view.isSelected();
                view.setSelected(isSelected);
                optionDialogFragment.doNotShowAgain = isSelected;
                return;
            }
            case 7: {
                PreviewMotionLayout previewMotionLayout = (PreviewMotionLayout) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewMotionLayout, "this$0");
                // Unlike case 6, the view's selected state is not changed here. Only the inverted
                // value is passed to onRecordingToggled, and nothing happens when motionListener
                // is null.
                boolean isSelected = !view.isSelected();
                PreviewMotionLayout.MotionEventListener motionEventListener = previewMotionLayout.onMotionEventListener;
                if (motionEventListener != null) {
                    motionEventListener.onRecordingToggled(isSelected);
                }
                return;
            }
            default: {
                PreviewPresetLayout previewPresetLayout = (PreviewPresetLayout) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewPresetLayout, "this$0");
                ListAdapter presetListAdapter = previewPresetLayout.presetListAdapter;
                if (presetListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presetListAdapter");
                    throw null;
                }
                List currentList = presetListAdapter.getCurrentList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                int n = 0;
                // Count the presets that are already set
                if (!currentList.isEmpty()) {
                    Iterator iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        // If the counter wraps negative after passing Integer.MAX_VALUE, b0.i_2.L
                        // is called and a NullPointerException is thrown instead of going on with
                        // a wrong count.
                        if (((PreviewPresetListItem) iterator.next()).sortOrder != null && ++n < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // With five or more counted presets, the listener receives index 5 and no editor
                // opens. For example, five set presets send 5, while three open showEditor(null).
                // If presetEventListener is null, the full case does nothing.
                if (n >= 5) {
                    PreviewPresetLayout.PresetEventListener presetEventListener = previewPresetLayout.getOnPresetEventListener();
                    if (presetEventListener != null) {
                        presetEventListener.onPresetIndexChanged(5);
                    }
                } else {
                    previewPresetLayout.showEditor(null);
                }
                return;
            }
        }
    }
}
