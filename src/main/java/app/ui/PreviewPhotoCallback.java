/*
 * Handles a photo preset response for PreviewActivity. The presets go to the preset view, then
 * onDone runs, and then the view model's poll for the photo preset list is restarted. A null
 * preset list is replaced by mb.m_2.e, so setPresets is never handed null.
 */
package app.ui;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import java.util.List;

public final class PreviewPhotoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PreviewActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    public PreviewPhotoCallback(PreviewActivity previewActivity, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(1);
        this.activity = previewActivity;
        this.onDone = function0;
    }

    @Override
    public Object invoke(Object obj) {
        Response.PhotoPresets photoPresets = (Response.PhotoPresets) obj;
        List list;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoPresets, "photo");
        List<Response.Preset.PhotoPreset> list2 = photoPresets.presets;
        if (list2 == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        } else {
            list = list2;
        }
        PreviewActivity previewActivity = this.activity;
        int i10 = PreviewActivity.NO_ARG;
        previewActivity.getPresetLayout().updatePresetList(list);
        // onDone runs after the presets are in the view and before polling restarts.
        this.onDone.invoke();
        this.activity.getViewModel().runPoll(PreviewViewModel.PollTarget.PhotoPresetList);
        return kotlin.Unit.INSTANCE;
    }
}
