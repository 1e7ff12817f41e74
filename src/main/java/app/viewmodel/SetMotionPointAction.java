/*
 * Runs as a coroutine body that wraps a raw point string in a MotionPoint, marks the preview view
 * model as loading, and hands the request to the view model's primary API together with a
 * SetMotionPointResultHandler. The view model, string and callback are captured once, at
 * construction, and create copies them into each new instance. The body does not wait for the
 * reply. The handler receives the reply whenever the API delivers it, and the handler is what sets
 * loading back to FALSE.
 */
package app.viewmodel;

import com.pritabex.camy.api.MotionPoint;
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
 * Sends the given motion point to the camera while showing the loading state.
 * The callback receives the returned {@link Response.MotionTimeLapse} on success.
 */
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMotionPoint$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMotionPointAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Response.MotionTimeLapse, Unit> $callback;
    // Passed unchanged into the MotionPoint constructor; its format is not checked here.
    public final String $pointData;
    public final PreviewViewModel this$0;

    public SetMotionPointAction(PreviewViewModel previewViewModel, String str, Function1<? super Response.MotionTimeLapse, Unit> function1, Continuation<? super SetMotionPointAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = previewViewModel;
        this.$pointData = str;
        // The cast drops the wildcard so the field can be passed straight to the result handler.
        // It may be null, because the handler checks for null before calling it.
        this.$callback = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the scope argument and builds a new instance with the same captured values, so
        // every launch runs with its own state.
        return (Continuation<Unit>) (Continuation) new SetMotionPointAction(this.this$0, this.$pointData, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance and runs its body at once, with Unit as the resume value.
        return ((SetMotionPointAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Must come before the API call. If the handler ran first, this line would leave loading
        // stuck at TRUE.
        this.this$0.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(this.this$0).setMotion(new MotionPoint(this.$pointData), new SetMotionPointResultHandler(this.this$0, this.$callback));
        return Unit.INSTANCE;
    }
}
