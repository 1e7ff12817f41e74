/*
 * Receives a motion time-lapse response, uses its time as the minimum motion time on the preview
 * settings layout, and then fetches the motion settings. The fetch is given a MotionStatusCallback
 * that carries the same activity and onComplete forward.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnterMotionCallback extends Lambda implements Function1 {
    public final PreviewActivity activity;
    public final Function0<Unit> onComplete;

    public EnterMotionCallback(PreviewActivity activity, Function0<Unit> onComplete) {
        super(1);
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Response.MotionTimeLapse) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Response.MotionTimeLapse enterMotion) {
        Intrinsics.checkNotNullParameter(enterMotion, "enterMotion");
        PreviewActivity activity = this.activity;
        int requestCode = PreviewActivity.REQUEST_CODE;
        // The minimum is set before the fetch, so the layout already has it when the motion
        // settings arrive.
        activity.getSettingsLayout().setMinMotionTime(enterMotion.time);
        // onComplete is not called here; it runs only when the fetched motion arrives in
        // MotionStatusCallback, so completion waits for both steps.
        this.activity.getViewModel().fetchMotionData(new MotionStatusCallback(this.activity, this.onComplete));
    }
}
