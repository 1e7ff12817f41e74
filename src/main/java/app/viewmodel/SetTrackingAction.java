/*
 * Sends a tracking-mode command through the view model's primary API, with the loading flag shown
 * for the duration of the request. The reply handler first clears the flag. It then passes a
 * success body to the optional callback or publishes an API failure or thrown error to the error
 * stream. onDone runs last in every case. invoke copies the action onto a new continuation and
 * runs invokeSuspend at once, which returns Unit before the asynchronous reply arrives.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response.Command;
import com.pritabex.camy.api.TrackingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Sends the tracking mode while the loading state is shown; onDone runs after any response.
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setTracking$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetTrackingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    // The mode is passed to sendCommand as it stands, with no wrapping and no null check here.
    public final TrackingMode tracking;
    public final Function1<Command, Unit> callback;
    public final Function0<Unit> onDone;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is ignored, and the copy runs synchronously with its result dropped.
        SetTrackingAction create = new SetTrackingAction(viewModel, tracking, callback, onDone, (Continuation) continuation);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke always supplies Unit, so this rethrow never happens on that path.
        ResultKt.throwOnFailure(obj);
        // Raised before sendCommand, so a reply that arrives immediately still finds the flag set
        // and clears it.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).setParameter(tracking, response -> {
            // Cleared ahead of all branches, so the flag drops even for an unmatched response type
            // or a callback that throws.
            viewModel.loadingState.setValue(Boolean.FALSE);
            if (response instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) response).body);
                }
            } else if (response instanceof ApiResult.Failure) {
                // The failure's code becomes an API error, with the literal false and 2 arguments,
                // before being published.
                viewModel.errorLiveData.setValue(
                        new Event<>(
                                new PreviewError.ApiError(
                                        new CamyApiError(((ApiResult.Failure) response).code),
                                        false,
                                        2
                                )
                        )
                );
            } else if (response instanceof ApiResult.ThrowableResult) {
                // The throwable is wrapped as a connection error and published in place of an API
                // error.
                viewModel.errorLiveData.setValue(
                        new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
            }
            // The order is fixed: flag cleared, then result or error delivered, then onDone. An
            // exception from the success callback skips onDone.
            if (onDone != null) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public SetTrackingAction(PreviewViewModel viewModel, TrackingMode tracking, Function1<? super Command, Unit> callback,
            Function0<Unit> onDone, Continuation<? super SetTrackingAction> completion) {
        // The 2 is the arity of the scope and continuation pair.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.tracking = tracking;
        this.callback = (Function1<Command, Unit>) callback;
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // obj is unused; tracking, callback and onDone carry over to the copy.
        SetTrackingAction value = new SetTrackingAction(viewModel, tracking, callback, onDone, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) value;
    }
}
