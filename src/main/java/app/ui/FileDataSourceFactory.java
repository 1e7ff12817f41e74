/*
 * ExoPlayer data source factory that always hands out the one file data source given at
 * construction, so every source the player asks for is the same shared instance.
 */
package app.ui;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.pritabex.camy.GalleryViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FileDataSourceFactory implements DataSource.Factory {
    public final FileDataSource dataSource;

    public FileDataSourceFactory(FileDataSource fileDataSource) {
        this.dataSource = fileDataSource;
    }

    @Override
    public final DataSource createDataSource() {
        FileDataSource dataSource = this.dataSource;
        int requestCode = GalleryViewerActivity.REQUEST_CODE;
        // Throws if the stored data source is null.
        Intrinsics.checkNotNullParameter(dataSource, "$fileDataSource");
        // No new source is created; each call returns the same object.
        return dataSource;
    }
}
