/*
 * Every call to a returns the single RawResourceDataSource given at construction, so all callers
 * share that one instance and its state.
 */
package app.preset;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class RawDataSourceFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {
    public final RawResourceDataSource rawDataSource;

    public RawDataSourceFactory(RawResourceDataSource rawResourceDataSource) {
        this.rawDataSource = rawResourceDataSource;
    }

    @Override // com.google.android.exoplayer2.upstream.DataSource.Factory
    public final com.google.android.exoplayer2.upstream.DataSource createDataSource() {
        RawResourceDataSource rawResourceDataSource = this.rawDataSource;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawResourceDataSource, "$rawDataSource");
        return rawResourceDataSource;
    }
}
