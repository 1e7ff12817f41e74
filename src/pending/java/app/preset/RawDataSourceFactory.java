/*
 * Every call to a returns the single RawResourceDataSource given at construction, so all callers
 * share that one instance and its state.
 */
package app.preset;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class RawDataSourceFactory implements w5.g_2.a_2 {
    public final RawResourceDataSource rawDataSource;

    public RawDataSourceFactory(RawResourceDataSource rawResourceDataSource) {
        this.rawDataSource = rawResourceDataSource;
    }

    @Override // w5.g_2.a_2
    public final w5.g_2 a() {
        RawResourceDataSource rawResourceDataSource = this.rawDataSource;
        g1.b_2.m(rawResourceDataSource, "$rawDataSource");
        return rawResourceDataSource;
    }
}
