/*
 * Receives a record status response, pushes it into the preview activity's settings layout and
 * then signals completion through the supplied no-argument function.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewStatusHandler extends Lambda implements Function1 {
    public final PreviewActivity activity;
    public final Function0<Unit> onComplete;

    public PreviewStatusHandler(PreviewActivity activity, Function0<Unit> onComplete) {
        super(1);
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry casts its argument, so anything other than a RecordStatus fails with
        // ClassCastException.
        invoke((Response.Status2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Response.Status2 status) {
        Intrinsics.checkNotNullParameter(status, "status");
        PreviewActivity activity = this.activity;
        int requestCode = PreviewActivity.REQUEST_CODE;
        // The layout is updated before onComplete runs, so whatever onComplete triggers already
        // sees the new status.
        activity.getSettingsLayout().setStatus(status);
        this.onComplete.invoke();
    }
}
