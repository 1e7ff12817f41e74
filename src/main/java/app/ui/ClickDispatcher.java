/*
 * One click listener shared by many screens. The integer id chosen at construction selects the
 * action that runs, and target holds the screen object that action works on, cast to the type that
 * id expects. Ids 0 to 12 map to fixed handlers, and any other id treats target as a preview
 * status layout. If the id and the target type don't match, the click fails with
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.dialog.OptionDialogFragment;
import app.gallery2.ClauseAgreementAdapter;
import app.gallery2.ClauseItem;

import com.pritabex.camy.ClauseAgreementActivity;
import com.pritabex.camy.ConnectionGuideActivity;
import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.HeaderVideoSettingsActivity;
import com.pritabex.camy.LiveStreamSelectActivity;
import com.pritabex.camy.LiveStreamSettingsActivity;
import com.pritabex.camy.PermissionInfoActivity;
import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.SettingFaceIdEditActivity;
import com.pritabex.camy.SettingLanguageActivity;
import com.pritabex.camy.SettingTimeSetActivity;
import com.pritabex.camy.widget.PreviewMotionLayout;
import com.pritabex.camy.widget.PreviewStatusLayout;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Screen object the selected action acts on; its runtime type must match what the id's branch
     * casts to.
     */
    public final Object target;

    /**
     * Selects the branch in onClick and stays fixed for the life of the listener.
     */
    public final int id;

    public ClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        // Row counter for the select-all loop; only case 0 uses it.
        int index = 0;
        switch (id) {
            case 0 -> {
                ClauseAgreementActivity activity = (ClauseAgreementActivity) this.target;
                int requestCode = ClauseAgreementActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The button's current selected state sets the direction: if it is already
                // selected, this click clears the marks, otherwise it sets them.
                boolean selectAll = !view.isSelected();
                ClauseAgreementAdapter adapter = activity.clauseListAdapter;
                // clauseListAdapter must have been assigned on the activity before any click, or
                // this throws.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clauseListAdapter");

                }

                ClauseAgreementAdapter adapter2 = adapter;
                Iterator iterator = adapter2.getCurrentList().iterator();
                while (iterator.hasNext()) {
                    int position = index++;
                    ClauseItem item = (ClauseItem) iterator.next();
                    if (selectAll) {
                        // Stores each row's isEssential flag as its checked value, so only
                        // essential rows end up checked; for items [essential, optional] the map
                        // becomes {0: true, 1: false}.
                        adapter2.checkedPositions.put(position, item.isEssential);
                    } else {
                        // Empties the whole checked map, so every row ends up unchecked.
                        adapter2.checkedPositions.clear();
                    }
                    // Each row is redrawn one at a time so its check mark follows the updated map.
                    adapter2.notifyItemChanged(position);
                }

                // Runs after the loop so the select-all control reflects the final state of every
                // row.
                adapter2.updateSelectAllState();
                return;
            }
            case 1 -> {
                ConnectionGuideActivity activity = (ConnectionGuideActivity) this.target;
                int requestCode = ConnectionGuideActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the connection guide without setting a result.
                activity.finish();
                return;
            }
            case 2 -> {
                GalleryActivity activity = (GalleryActivity) this.target;
                int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                var binding = activity.binding;
                // binding must be initialised before the click, or this throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                }

                binding.rvGallery.smoothScrollToPosition(0);
                return;
            }
            case 3 -> {
                HeaderVideoSettingsActivity activity = (HeaderVideoSettingsActivity) this.target;
                int requestCode = HeaderVideoSettingsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                // Passes the clicked view so the activity can tell which of its controls fired.
                activity.handleClick(view);
                return;
            }
            case 4 -> {
                LiveStreamSelectActivity activity = (LiveStreamSelectActivity) this.target;
                int requestCode = LiveStreamSelectActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, LiveStreamSettingsActivity.class);
                // Tells the settings screen to open for the "rtmp" streaming type.
                intent.putExtra("streaming_type", "rtmp");
                ActivityResultLauncher<Intent> launcher = activity.liveSettingsLauncher;
                // The launcher must be registered on the activity before the click, or this
                // throws.
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveSettingsLauncher");

                }

                // Any result comes back through the launcher's own callback, not through this
                // listener.
                launcher.launch(intent, null);
                return;
            }
            case 5 -> {
                LiveStreamSettingsActivity activity = (LiveStreamSettingsActivity) this.target;
                int noRequestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the activity's popup keyed by "app_resolution_list".
                activity.showPopup("app_resolution_list");
                return;
            }
            case 6 -> {
                PermissionInfoActivity activity = (PermissionInfoActivity) this.target;
                int requestCode = PermissionInfoActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 7 -> {
                SettingActivity activity = (SettingActivity) this.target;
                int noRequest = SettingActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK, and the activity's own starting intent is returned as
                // the result data before it finishes.
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            }
            case 8 -> {
                ComponentActivity activity = (SettingFaceIdEditActivity) this.target;
                int requestCode = SettingFaceIdEditActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 9 -> {
                SettingLanguageActivity activity = (SettingLanguageActivity) this.target;
                int defaultCode = SettingLanguageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Saving the chosen language is left to the activity; this branch only forwards
                // the click.
                activity.saveSelection();
                return;
            }
            case 10 -> {
                SettingTimeSetActivity activity = (SettingTimeSetActivity) this.target;
                int noRequestCode = SettingTimeSetActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Saving the date and time is left to the activity; this branch only forwards the
                // click.
                activity.saveDateTime();
                return;
            }
            case 11 -> {
                OptionDialogFragment fragment = (OptionDialogFragment) this.target;
                int defaultMode = OptionDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clears the preset name field in place rather than replacing its text.
                fragment.getPresetNameEdit().getText().clear();
                return;
            }
            case 12 -> {
                // Delegates to the layout's static helper together with the clicked view.
                PreviewMotionLayout.onAddClick$lambda$0((PreviewMotionLayout) this.target, view);
                return;
            }
            default -> {
                // Reached by every id outside 0 to 12.
                PreviewStatusLayout layout = (PreviewStatusLayout) this.target;
                int defaultMode = PreviewStatusLayout.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                PreviewStatusLayout.StatusEventListener listener = layout.statusEventListener;
                // The status listener is optional; when it is null, the click does nothing.
                if (listener != null) {
                    listener.onStatusClick();
                }

            }
        }

    }

}
