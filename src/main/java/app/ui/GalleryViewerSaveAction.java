/*
 * Moves the file shown in the gallery viewer into the app's external Downloads directory by
 * copying it and then deleting the source, and then closes the viewer with result 996. If there is
 * no current item, or the item has no file, nothing is copied, but the viewer still closes with
 * that code. Any failure during the copy is rethrown unchanged through sneakyThrow, so setResult
 * and finish are skipped and the source file stays where it was.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import app.preset.AiEditPreview;

import com.pritabex.camy.GalleryViewerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 현재 파일을 앱 외부 저장소의 Downloads 폴더로 옮긴 뒤 화면을 종료합니다.
 */
public final class GalleryViewerSaveAction extends Lambda implements Function0 {

    /** 
     * 파일을 복사할 대상 Activity 인스턴스 
     */
    public final GalleryViewerActivity activity;

    public GalleryViewerSaveAction(GalleryViewerActivity galleryViewerActivity) {
        super(0);
        this.activity = galleryViewerActivity;
    }

    @Override
    public Object invoke() {
        try {
            int i = GalleryViewerActivity.NO_ARG;
            AiEditPreview editPreview = activity.getCurrentFolderInfo();

            if (editPreview != null) {
                File sourceFile = editPreview.file;

                if (sourceFile != null) {
                    // 대상 디렉토리 (Downloads) 생성
                    Context context = activity;

                    Intrinsics.checkNotNullParameter(context, "context");

                    // getExternalFilesDir can return null when external storage is unavailable;
                    // the fallback then builds the Downloads folder under the app's root external
                    // files directory.
                    File targetDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                    if (targetDir == null) {
                        targetDir = new File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS);
                    }

                    targetDir.mkdirs();

                    // The target keeps the source's file name; for example, a source named
                    // clip.mp4 goes to Downloads/clip.mp4.
                    File targetFile = new File(targetDir, sourceFile.getName());

                    if (!sourceFile.exists()) {
                        throw new NoSuchFileException(sourceFile, null, "The source file doesn't exist.");
                    }
                    // An existing file with the same name is never overwritten; the move stops
                    // with FileAlreadyExistsException and the source is kept.
                    if (targetFile.exists()) {
                        throw new FileAlreadyExistsException(sourceFile, targetFile, "The destination file already exists.");
                    }

                    // A directory source is not copied: only an empty directory with the same name
                    // is created at the target, and a failed mkdirs throws FileSystemException.
                    // The source is still deleted afterwards, and File.delete succeeds on a
                    // directory only if it is empty.
                    if (!sourceFile.isDirectory()) {
                        File parentDir = targetFile.getParentFile();
                        if (parentDir != null) {
                            parentDir.mkdirs();
                        }

                        FileInputStream fis = new FileInputStream(sourceFile);

                        try {
                            FileOutputStream fos = new FileOutputStream(targetFile);

                            try {
                                // Bytes are copied with a buffer size of 8192 passed to
                                // StreamUtils.copy.
                                ByteStreamsKt.copyTo(fis, fos, 8192);
                            } catch (Throwable e) {
                                // On a copy error, each stream is closed with the error passed
                                // along and the error is then rethrown. On success, both streams
                                // are closed with null, the output before the input.
                                CloseableKt.closeFinally(fos, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(fos, null);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(fis, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(fis, null);
                    } else if (!targetFile.mkdirs()) {
                        throw new FileSystemException(sourceFile, targetFile, "Failed to create target directory.");
                    }

                    // 원본 파일 삭제
                    sourceFile.delete();
                }
            }

            activity.setResult(996);
            activity.finish();

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Catching Throwable here also catches the checked IO exceptions, and sneakyThrow
            // rethrows them as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 검사 예외를 선언 없이 그대로 다시 던집니다.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged and
        // this method never returns. Callers write throw sneakyThrow(...) so that their path ends
        // in a throw statement.
        throw (T) thrown;
    }
}
