/*
 * Shows a dialog on the preview overlay saying the face-ID registration limit has been reached,
 * with confirm and settings labels. A PreviewOpenFaceIdSettingsAction is handed to
 * showDialog$default alongside them; that action, when run, opens SettingFaceIdActivity.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceIdLimitDialogAction extends Lambda implements Function0 {

    public final PreviewActivity activity;

    public FaceIdLimitDialogAction(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int i = PreviewActivity.noopSlot;
        PreviewOverlayLayout previewOverlayLayout = activity.getOverlayLayout();
        String str = activity.getString(R.string.face_id_registration_over_limit);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.face_…_registration_over_limit)");
        String string = activity.getString(R.string.common_confirm);
        String str2 = activity.getString(R.string.common_settings);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.common_settings)");
        // A new PreviewOpenFaceIdSettingsAction is created on every invocation, bound to the same
        // preview activity.
        PreviewOverlayLayout.showDialog$default(previewOverlayLayout, null, str, false, string, str2, 0, null, new PreviewOpenFaceIdSettingsAction(activity), null, null, null, 1893);
        return Unit.INSTANCE;
    }
}
