/*
 * Holds the paused state of downloadFileToCache between its suspension points. The state consists
 * of object slots L$0 to L$9, long slots J$0 and J$1, the last resumed result, and the resultState
 * label. Resuming goes through invokeSuspend, which re-enters download.CacheFileWriter.write with
 * this object.
 */
package com.pritabex.camy.api;

// Suspend state of downloadFileToCache: spilled locals, the resumed result and the label.
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.pritabex.camy.api.FileDownloadKt",
    f = "FileDownload.kt",
    l = {113, 122, 133},
    m = "downloadFileToCache"
)
public final class FileDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$1;
    public Object result;
    public int resultState;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public long J$0;

    public FileDownloadContinuation(kotlin.coroutines.Continuation<? super FileDownloadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so a resultState of 2 becomes
        // Integer.MIN_VALUE + 2, that is -2147483646.
        this.resultState |= Integer.MIN_VALUE;
        // All the other arguments are null or 0; only this object carries the saved slots and the
        // result.
        return download.CacheFileWriter.writeToCache(null, null, null, null, 0L, null, this);
    }
}
