/*
 * Watches the app's external Downloads directory and reports each change as an intent carrying the
 * changed file's MIME type. The directory and the observer are each obtained through l2.n_2.q from
 * a provider object and read back with getValue(). The observer's constructor reads the directory
 * holder itself. The observer variant depends on the platform level, because the File-based
 * FileObserver constructor needs API 29.
 */
package app.remotefiles;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;

import java.io.File;

import app.util.FileUtils;

public final class DownloadsStorage {
    public final Context appContext;

    /**
     * Holds the downloads File through l2.n_2.q; read it with getValue() and cast it to File, as
     * getDownloadsDir does.
     */
    public final kotlin.Lazy downloadsDir;
    public final kotlin.Lazy observer;

    public DownloadsStorage(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.downloadsDir = kotlin.LazyKt.lazy(new DownloadsDirProvider());
        this.observer = kotlin.LazyKt.lazy(new ObserverProvider());
    }

    public static final File getDownloadsDir(DownloadsStorage storage) {
        return (File) storage.downloadsDir.getValue();
    }

    public final class DownloadsDirProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public DownloadsDirProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // getExternalFilesDir can return null. In that case the directory becomes a Downloads
            // subfolder of the app's external files root, matching
            // DownloadsHelper.getDownloadsDir.
            File externalFilesDir = DownloadsStorage.this.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalFilesDir == null) {
                externalFilesDir = new File(DownloadsStorage.this.appContext.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS);
            }
            return externalFilesDir;
        }
    }

    public final class ObserverProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public ObserverProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // API 29 and up gets ScopedDirObserver, built from a File. Older levels get
            // LegacyDirObserver, built from the path string.
            return Build.VERSION.SDK_INT >= 29 ? new DownloadsStorage.ScopedDirObserver() : new DownloadsStorage.LegacyDirObserver();
        }
    }

    public final class ScopedDirObserver extends FileObserver {
        public ScopedDirObserver() {
            // 960 = MOVED_FROM | MOVED_TO | CREATE | DELETE
            super((File) DownloadsStorage.this.downloadsDir.getValue(), 960);
        }

        @Override // android.os.FileObserver
        public void onEvent(int event, String path) {
            // Events without a path are dropped. Otherwise an intent with the directory-changed
            // action and a "file_type" extra is sent through the app context's LocalBroadcastManager.
            if (path != null) {
                File file = new File(path);
                Intent intent = new Intent("com.pritabex.camy.action.camy_directory_changed");
                intent.putExtra("file_type", FileUtils.getMimeType(file));
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DownloadsStorage.this.appContext).sendBroadcast(intent);
            }
        }
    }

    public final class LegacyDirObserver extends FileObserver {
        public LegacyDirObserver() {
            // 960 = MOVED_FROM | MOVED_TO | CREATE | DELETE
            super(((File) DownloadsStorage.this.downloadsDir.getValue()).getPath(), 960);
        }

        @Override // android.os.FileObserver
        public void onEvent(int event, String path) {
            if (path != null) {
                // The event path is resolved against the downloads directory before its MIME type
                // is looked up.
                File file = new File(DownloadsStorage.getDownloadsDir(DownloadsStorage.this), path);
                Intent intent = new Intent("com.pritabex.camy.action.camy_directory_changed");
                intent.putExtra("file_type", FileUtils.getMimeType(file));
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DownloadsStorage.this.appContext).sendBroadcast(intent);
            }
        }
    }
}
