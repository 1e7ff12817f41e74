/*
 * Click listener for the live stream settings screen, where the id picks the action: 0 closes the
 * screen, and any other value clears the RTMP input field and then updates the done button.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.LiveStreamSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStreamSettingsClickListener implements android.view.View.OnClickListener {

    public final LiveStreamSettingsActivity activity;

    /**
     * Only 0 is treated specially; every other value means remove.
     */
    public final int id;

    public LiveStreamSettingsClickListener(LiveStreamSettingsActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0 ->
                    onClickBackButton(activity);
            default ->
                    onClickRemoveButton(activity);
        }
    }

    private static void onClickBackButton(LiveStreamSettingsActivity activity) {
        int noRequestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void onClickRemoveButton(LiveStreamSettingsActivity activity) {
        int noRequestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getRtmpLayoutHolder().editUrl.getText().clear();
        // Runs after the clear so the done button reflects the now-empty field.
        activity.updateDoneButton();
    }

}
