/*
 * Receives a motion time-lapse response, applies it to the preview settings layout, signals
 * completion, and then starts a motion poll on the preview view model. EnterMotionCallback creates
 * it as the second step of its load.
 */
package app.ui;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotionStatusCallback extends Lambda implements Function1 {
    public final PreviewActivity activity;
    public final Function0<Unit> onComplete;

    public MotionStatusCallback(PreviewActivity activity, Function0<Unit> onComplete) {
        super(1);
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Response.MotionTimeLapse) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Response.MotionTimeLapse motion) {
        Intrinsics.checkNotNullParameter(motion, "motion");
        PreviewActivity activity = this.activity;
        int requestCode = PreviewActivity.REQUEST_CODE;
        activity.getSettingsLayout().setMotion(motion);
        // Completion fires before polling starts, so the caller does not wait on the poll.
        this.onComplete.invoke();
        // PollTarget.Motion selects which value the view model keeps polling for.
        this.activity.getViewModel().runPoll(PreviewViewModel.PollTarget.Motion);
    }
}
