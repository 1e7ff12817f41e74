/*
 * Runs as a coroutine body that asks the preview view model's primary API to delete the preset at
 * a given index. It turns on the loading flag first, then hands a DeleteVideoPresetResultHandler
 * to the API so the reply can reach the callback. The index and the callback are fixed at
 * construction, and create copies them into each new instance. The body does not wait for the
 * deletion to finish. Loading goes back to FALSE only when the handler runs.
 */
package app.viewmodel;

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
 * Deletes the video preset with the given index while showing the loading state.
 * The callback receives the returned {@link Response.VideoPresets} on success.
 */
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$deleteVideoPreset$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVideoPresetAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Response.VideoPresets, Unit> $callback;
    // Sent to the API unchanged. No range check is made here, so negative or out-of-range values
    // are passed along.
    public final int $presetIndex;
    public final PreviewViewModel this$0;

    public DeleteVideoPresetAction(PreviewViewModel previewViewModel, int i, Function1<? super Response.VideoPresets, Unit> function1, Continuation<? super DeleteVideoPresetAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = previewViewModel;
        this.$presetIndex = i;
        // The cast removes the wildcard so the field can go to the result handler. A null callback
        // is allowed.
        this.$callback = (Function1<Response.VideoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is unused. A new instance with the same index and callback is built
        // for each launch.
        return (Continuation<Unit>) (Continuation) new DeleteVideoPresetAction(this.this$0, this.$presetIndex, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance and runs its body straight away with Unit.
        return ((DeleteVideoPresetAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Propagates a failed resume value as an exception before the loading state changes.
        ResultKt.throwOnFailure(obj);
        // Set before the call. If the handler ran first, loading would be left at TRUE.
        this.this$0.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(this.this$0).deleteVideo(this.$presetIndex, new DeleteVideoPresetResultHandler(this.this$0, this.$callback));
        return Unit.INSTANCE;
    }
}
