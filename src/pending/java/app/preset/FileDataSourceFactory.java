/*
 * Every call to a returns the single FileDataSource given at construction, so all callers share
 * that instance and its state.
 */
package app.preset;

import com.google.android.exoplayer2.upstream.FileDataSource;

public final class FileDataSourceFactory implements w5.g_2.a_2 {
    public final FileDataSource fileDataSource;

    public FileDataSourceFactory(FileDataSource fileDataSource) {
        this.fileDataSource = fileDataSource;
    }

    @Override // w5.g_2.a_2
    public final w5.g_2 a() {
        FileDataSource fileDataSource = this.fileDataSource;
        g1.b_2.m(fileDataSource, "$fileDataSource");
        return fileDataSource;
    }
}
