/*
 * Handles a settings response for PreviewActivity. The settings go to the settings view, then
 * onDone runs, and then the view model's settings poll is restarted through runPoll$default with
 * 0L and 2. The order matches PreviewPhotoCallback.
 */
package app.ui;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

public final class PreviewSettingsCallback extends xb.j_2 implements wb.l_2 {
    public final PreviewActivity activity;
    public final wb.a_2<lb.h_2> onDone;

    public PreviewSettingsCallback(PreviewActivity previewActivity, wb.a_2<lb.h_2> function0) {
        super(1);
        this.activity = previewActivity;
        this.onDone = function0;
    }

    @Override
    public Object invoke(Object obj) {
        Response.Settings settings = (Response.Settings) obj;
        g1.b_2.m(settings, "settings");
        PreviewActivity previewActivity = this.activity;
        int i10 = PreviewActivity.NO_ARG;
        previewActivity.getSettingsView().setSettings(settings);
        // onDone runs after the view holds the new settings and before polling restarts.
        this.onDone.invoke();
        PreviewViewModel.runPoll$default(this.activity.getViewModel(), PreviewViewModel.PollTarget.Settings, 0L, 2);
        return lb.h_2.a;
    }
}
