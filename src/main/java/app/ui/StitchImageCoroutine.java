/*
 * Runs a native panorama stitch of a set of image paths into one output file as a Kotlin coroutine
 * body, then hands the native call's integer result to an optional callback. invoke builds a fresh
 * instance bound to the given continuation and runs its body at once, and create does the same
 * when the coroutine machinery asks for a new instance. Both carry the captured adapter, paths,
 * output path and callback over unchanged.
 */
package app.ui;

import com.pritabex.camy.nativelib.NdkAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.GalleryViewerActivity$stitchImage$1", f = "GalleryViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class StitchImageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the stitch result code; it may be null, in which case the result is dropped.
    public final Function1<Integer, Unit> callback;
    public final NdkAdapter adapter;
    public final String[] paths;
    public final String outputPath;

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        StitchImageCoroutine coroutine = new StitchImageCoroutine(adapter, paths, outputPath, callback, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure, so the stitch never starts after
        // an error.
        ResultKt.throwOnFailure(value);
        // Blocks the calling thread until the native stitch returns; the body has no suspension
        // point.
        int result = adapter.stitchImagesPanorama(paths, outputPath);
        Function1<Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(result);
        }
        return Unit.INSTANCE;
    }

    public StitchImageCoroutine(NdkAdapter adapter, String[] paths, String outputPath, Function1<? super Integer, Unit> callback, Continuation<? super StitchImageCoroutine> continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) parameters of invoke.
        super(2, (Continuation) continuation);
        this.adapter = adapter;
        this.paths = paths;
        this.outputPath = outputPath;
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StitchImageCoroutine(adapter, paths, outputPath, callback, (Continuation) continuation);
    }
}
