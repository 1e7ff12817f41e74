/*
 * Callback that receives the gimbal settings response. It puts the settings into the preview
 * activity's settings layout, then invokes the onReady function, then starts gimbal polling
 * through the view model. The layout is updated before onReady runs, so the function sees the new
 * settings.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.PreviewViewModel;

public final class GimbalConnectHandler extends Lambda implements Function1 {

    public final Function0<Unit> $onReady;
    public final PreviewActivity $this_runOnGimbalReady;

    @Override
    public Object invoke(Object p1) {
        Response.GimbalSettings gimbal = (Response.GimbalSettings) p1;
        $this_runOnGimbalReady.getSettingsLayout().setGimbal(gimbal);
        $onReady.invoke();
        // Mask 2 marks the second argument, so the 0L is replaced by runPoll's default value.
        $this_runOnGimbalReady.getViewModel().runPoll(PreviewViewModel.PollTarget.Gimbal);
        return Unit.INSTANCE;
    }

    public GimbalConnectHandler(PreviewActivity previewActivity, Function0<Unit> function0) {
        super(1);
        $this_runOnGimbalReady = previewActivity;
        $onReady = function0;
    }
}
