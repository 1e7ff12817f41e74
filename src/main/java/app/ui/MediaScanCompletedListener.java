/*
 * After the media scanner finishes, opens the file given at construction in GalleryViewerActivity.
 * The file is wrapped in an AiEditPreview under the gallery_viewer_data extra and started through
 * the edit activity's galleryLauncher. The path and URI reported by the scanner are not used; only
 * the stored filePath is checked, and nothing opens if that file no longer exists.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import app.preset.AiEditPreview;

import com.pritabex.camy.EditAIActivity;
import com.pritabex.camy.GalleryViewerActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * MediaScanner가 작업을 완료했을 때 호출되는 콜백입니다.
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /** 등록할 미디어 파일의 원본 경로 */
    public final String filePath;
    /** 콜백이 실행될 EditAIActivity 인스턴스 */
    public final EditAIActivity activity;

    public MediaScanCompletedListener(String str, EditAIActivity editAIActivity) {
        this.filePath = str;
        this.activity = editAIActivity;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        File file = new File(this.filePath);
        File existing = file.exists() ? file : null;
        if (existing != null) {
            EditAIActivity activity = this.activity;
            Intent intent = new Intent(activity, GalleryViewerActivity.class);
            intent.putExtra("gallery_viewer_data", new AiEditPreview(existing));
            // galleryLauncher must be set before the scan completes, or this throws
            // UninitializedPropertyAccessException.
            ActivityResultLauncher<Intent> launcher = activity.galleryLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryViewerLauncher");
                throw null;
            }
            launcher.launch(intent);
        }
    }
}
