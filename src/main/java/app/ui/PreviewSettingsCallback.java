/*
 * Handles a settings response for PreviewActivity. The settings go to the settings view, then
 * onDone runs, and then the view model's settings poll is restarted through runPoll$default with
 * 0L and 2. The order matches PreviewPhotoCallback.
 */
package app.ui;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

public final class PreviewSettingsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PreviewActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    public PreviewSettingsCallback(PreviewActivity previewActivity, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(1);
        this.activity = previewActivity;
        this.onDone = function0;
    }

    @Override
    public Object invoke(Object obj) {
        Response.Settings settings = (Response.Settings) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "settings");
        PreviewActivity previewActivity = this.activity;
        int i10 = PreviewActivity.NO_ARG;
        previewActivity.getSettingsLayout().setSettings(settings);
        // onDone runs after the view holds the new settings and before polling restarts.
        this.onDone.invoke();
        this.activity.getViewModel().runPoll(PreviewViewModel.PollTarget.Settings);
        return kotlin.Unit.INSTANCE;
    }
}
