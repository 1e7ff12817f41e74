/*
 * Starts a motion poll on the view model's secondary API and passes the body of each successful
 * response to an optional callback, silently dropping every other response. invoke copies the
 * action onto the continuation it receives and immediately runs invokeSuspend. invokeSuspend
 * registers the asynchronous reply handler and returns Unit before any reply comes back. The view
 * model and callback are carried unchanged into every copy.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.Response.MotionTimeLapse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Polls the motion state and hands a successful response body to the callback.
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getMotionPolling$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class MotionPollingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    public final Function1<MotionTimeLapse, Unit> callback;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not used, and the copy's result is discarded in favour of Unit.
        MotionPollingAction create = new MotionPollingAction(viewModel, callback, (Continuation) continuation);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws only for a failed Result, which invoke never passes, because it always supplies
        // Unit.
        ResultKt.throwOnFailure(obj);
        viewModel.getSecondaryApi().getTimelapse(response -> {
            // No loading state or error stream is touched, so a failed poll leaves no trace.
            if (response instanceof ApiResult.Success) {
                Function1 function = callback;
                // A null callback is allowed, and a successful body is then thrown away.
                if (function != null) {
                    function.invoke(((ApiResult.Success) response).body);
                }
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public MotionPollingAction(PreviewViewModel viewModel, Function1<? super MotionTimeLapse, Unit> callback,
            Continuation<? super MotionPollingAction> completion) {
        // The 2 is the function arity, matching Function2.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.callback = (Function1<MotionTimeLapse, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        MotionPollingAction value = new MotionPollingAction(viewModel, callback, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) value;
    }
}
