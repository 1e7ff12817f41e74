/*
 * Opens SettingFaceIdActivity from the preview screen when invoked. FaceIdLimitDialogAction hands
 * it to the face-ID limit dialog. The argument only has to be castable to View, and the intent
 * carries no extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.SettingFaceIdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewOpenFaceIdSettingsAction extends Lambda implements Function1 {

    public PreviewOpenFaceIdSettingsAction(PreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    private final PreviewActivity activity;

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;

        Intent intent = new Intent(activity, SettingFaceIdActivity.class);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

}
