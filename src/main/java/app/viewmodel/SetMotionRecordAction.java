/*
 * Runs as a coroutine body that sends a RecordMode for motion recording through the preview view
 * model's primary API. The loading flag is turned on before the request goes out. The request's
 * reply goes to a SetMotionRecordResultHandler built with the same view model and callback. The
 * request object and the callback are captured at construction, and create copies them into each
 * new instance. The body returns Unit as soon as the request is handed off. Clearing the loading
 * flag is left to the handler.
 */
package app.viewmodel;

import com.pritabex.camy.api.RecordMode;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the given motion record setting to the camera while showing the loading state.
 * The callback receives the returned {@link Response.MotionTimeLapse} on success.
 */
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMotionRecord$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMotionRecordAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    // Passed to the API exactly as received. This class does not wrap it or check it.
    public final RecordMode $request;
    public final PreviewViewModel this$0;

    public SetMotionRecordAction(PreviewViewModel previewViewModel, RecordMode recordMode, Function1<? super Response.MotionTimeLapse, Unit> function1, Continuation<? super SetMotionRecordAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = previewViewModel;
        this.$request = recordMode;
        // The wildcard is cast away so the handler can receive the field directly. The handler
        // accepts a null callback.
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope is ignored. Each launch gets a new instance carrying the same request and
        // callback.
        return (Continuation<Unit>) (Continuation) new SetMotionRecordAction(this.this$0, this.$request, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance and immediately runs its body with Unit as the resume value.
        return ((SetMotionRecordAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the coroutine was resumed with a failure, before loading is set.
        ResultKt.throwOnFailure(obj);
        // Ordered before the API call. If the handler ran first, this line would switch loading
        // back on after it was cleared.
        this.this$0.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(this.this$0).setMotion(this.$request, new SetMotionRecordResultHandler(this.this$0, this.$callback));
        return Unit.INSTANCE;
    }
}
