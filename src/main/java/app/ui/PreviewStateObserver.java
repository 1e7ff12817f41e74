/*
 * Callback that reacts to a motion time-lapse response by putting the preview into its
 * ready-to-record layout, but only when the RecordMode captured at construction is
 * RecordMode.Start. It marks the motion layout ready, removes the ready guide, and hides both
 * control rows and the joystick. The response is only null-checked; its contents are not read.
 */
package app.ui;

import databinding.PreviewBinding;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.RecordMode;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewStateObserver extends Lambda implements Function1 {

    /**
     * Fixed when the observer is built, so a later change of mode does not affect an observer that
     * already exists.
     */
    private final RecordMode state;
    private final PreviewActivity activity;

    public PreviewStateObserver(RecordMode state, PreviewActivity activity) {
        super(1);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Response.MotionTimeLapse) obj, "it");
        // For any state other than Start the call returns Unit without touching the UI.
        if (this.state == RecordMode.Start) {
            PreviewActivity previewActivity = this.activity;
            int i = PreviewActivity.noopSlot;

            previewActivity.getMotionLayout()
                    .readyToRecord = true;
            // Each binding access reads activity.binding again and throws if the activity has not
            // yet set it.
            PreviewBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Visibility 8 is View.GONE, so the guide also gives up its layout space.
            binding.readyGuideView.setVisibility(8);
            PreviewBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Visibility 4 is View.INVISIBLE: the control row disappears but keeps its space, so
            // the surrounding layout does not shift.
            binding2.primaryControls
                    .setVisibility(4);
            PreviewBinding binding3 = this.activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.secondaryControls
                    .setVisibility(4);
            this.activity.getControllerLayout()
                    .setJoystickVisible(false);

        }
        return Unit.INSTANCE;
    }

}
