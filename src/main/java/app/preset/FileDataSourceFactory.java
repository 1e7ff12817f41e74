/*
 * Every call to a returns the single FileDataSource given at construction, so all callers share
 * that instance and its state.
 */
package app.preset;

import com.google.android.exoplayer2.upstream.FileDataSource;

public final class FileDataSourceFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {
    public final FileDataSource fileDataSource;

    public FileDataSourceFactory(FileDataSource fileDataSource) {
        this.fileDataSource = fileDataSource;
    }

    @Override // com.google.android.exoplayer2.upstream.DataSource.Factory
    public final com.google.android.exoplayer2.upstream.DataSource createDataSource() {
        FileDataSource fileDataSource = this.fileDataSource;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileDataSource, "$fileDataSource");
        return fileDataSource;
    }
}
