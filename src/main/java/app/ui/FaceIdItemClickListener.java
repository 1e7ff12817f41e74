/*
 * Opens SettingFaceIdEditActivity for a clicked registered face ID. The FaceIdData is taken from
 * the clicked view's tag, passed under the face_id_data extra, and the screen is started through
 * the activity's resultLauncher. The item is found from the tag rather than the position, and
 * clicks on views without a FaceIdData tag are ignored.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.gallery2.OnItemClickListener;
import app.preset.FaceIdData;

import com.pritabex.camy.SettingFaceIdActivity;
import com.pritabex.camy.SettingFaceIdEditActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 등록된 페이스 ID 목록을 클릭했을 때 상세 편집 화면으로 이동하기 위한 콜백입니다.
 */
public final class FaceIdItemClickListener implements OnItemClickListener {

    private final SettingFaceIdActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag();

        FaceIdData faceIdData = tag instanceof FaceIdData ? (FaceIdData)tag : null;

        if (faceIdData == null) {
            return;
        }

        SettingFaceIdActivity activity = this.activity;
        Intent intent = new Intent(activity, SettingFaceIdEditActivity.class);

        intent.putExtra("face_id_data", faceIdData);

        // resultLauncher must be set by SettingFaceIdActivity before any click; otherwise
        // UninitializedPropertyAccessException is thrown and nothing is launched.
        ActivityResultLauncher<Intent> launcher = this.activity.resultLauncher;

        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faceIdEditLauncher");
            throw null;
        }

        launcher.launch(intent, null);
    }

    public FaceIdItemClickListener(SettingFaceIdActivity activity) {
        this.activity = activity;
    }
}
