/*
 * Starts a gimbal poll on the view model's secondary API and passes the body of each successful
 * response to an optional callback. Every other response is ignored. invoke and create each make a
 * fresh copy bound to a new continuation, and invoke then runs invokeSuspend straight away.
 * invokeSuspend only registers the reply handler and returns Unit without waiting for the reply.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.Response.GimbalSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Polls the gimbal state and hands a successful response body to the callback.
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getGimbalPolling$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GimbalPollingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The secondary API is looked up through this reference each time invokeSuspend runs, not when
    // the action is built.
    public final PreviewViewModel viewModel;
    public final Function1<GimbalSettings, Unit> callback;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        GimbalPollingAction create = new GimbalPollingAction(viewModel, callback, (Continuation) continuation);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows only when obj is a failed Result; invoke always passes Unit, so this path
        // does not throw.
        ResultKt.throwOnFailure(obj);
        viewModel.getSecondaryApi().getGimbal(response -> {
            // Failure and throwable responses fall through here with no error report at all.
            if (response instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) response).body);
                }
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public GimbalPollingAction(PreviewViewModel viewModel, Function1<? super GimbalSettings, Unit> callback,
            Continuation<? super GimbalPollingAction> completion) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.callback = (Function1<GimbalSettings, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        GimbalPollingAction value = new GimbalPollingAction(viewModel, callback, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) value;
    }
}
