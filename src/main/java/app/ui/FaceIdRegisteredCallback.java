/*
 * Shows the face-ID registration-complete message on the preview overlay once a face has been
 * registered. The registered name arrives as a String and is combined with the message resource
 * through o_2.c. The result is shown with showAutoHideDialog$default.
 */
package app.ui;


import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * FaceID 등록 완료 시 호출되는 진입점입니다.
 */
public final class FaceIdRegisteredCallback extends Lambda implements Function1 {

    public final PreviewActivity activity;

    public FaceIdRegisteredCallback(PreviewActivity previewActivity) {
        super(1);
        this.activity = previewActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String face = (String) obj;
        // A null name throws here, so no dialog is shown for it.
        Intrinsics.checkNotNullParameter(face, "slotName");

        int i = PreviewActivity.noopSlot;
        PreviewOverlayLayout previewOverlayLayout = activity.getOverlayLayout();
        String str = activity.getString(R.string.common_message_register_face_id_complete);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.commo…egister_face_id_complete)");

        // The name is wrapped in a one-element array, which matches the count 1 passed to o_2.c
        // alongside it.
        Object[] objArr = new Object[]{face};
        String strFormat = String.format(str, java.util.Arrays.copyOf(objArr, 1));
        PreviewOverlayLayout.showAutoHideDialog$default(previewOverlayLayout, strFormat, true, 2000L, 3, null, 16);
        return Unit.INSTANCE;
    }
}
