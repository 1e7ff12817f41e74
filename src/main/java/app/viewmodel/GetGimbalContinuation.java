/*
 * Runs one coroutine step that reads the gimbal settings through the primary API and sends the
 * reply back to the view model. invokeSuspend raises loadingState and issues the read with a
 * callback, then returns without suspending. The callback clears loadingState and either passes a
 * successful body to onResult or posts a wrapped error to errorLiveData. It takes no request
 * argument and has no completion callback. invoke and create each make a fresh instance with the
 * same view model and callback.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import app.preset.PreviewError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getGimbal$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetGimbalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    // May be null, in which case the settings read is silently discarded.
    public final Function1<Response.GimbalSettings, Unit> onResult;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope is ignored; the copy is bound to the given continuation and run at once.
        GetGimbalContinuation getGimbalContinuation = new GetGimbalContinuation(viewModel, onResult, continuation);
        Unit unit = Unit.INSTANCE;
        getGimbalContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, so the read is not issued.
        ResultKt.throwOnFailure(obj);
        // Raised before the read and lowered in the callback whatever the reply is.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).getGimbal(new Function1() {
            @Override
            public Object invoke(Object obj2) {
                ApiResult apiResult = (ApiResult) obj2;
                Intrinsics.checkNotNullParameter(apiResult, "response");
                // Lowered before branching, so a throwing onResult still leaves loading cleared.
                viewModel.loadingState.setValue(Boolean.FALSE);
                if (apiResult instanceof ApiResult.Success) {
                    Function1 function1 = onResult;
                    if (function1 != null) {
                        function1.invoke(((ApiResult.Success) apiResult).body);
                    }
                } else if (apiResult instanceof ApiResult.Failure) {
                    // The failure code is wrapped in an API error and an Event before it is
                    // posted.
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
                } else if (apiResult instanceof ApiResult.ThrowableResult) {
                    // A thrown error is posted as a connection error that carries the original
                    // throwable.
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    public GetGimbalContinuation(PreviewViewModel previewViewModel, Function1<? super Response.GimbalSettings, Unit> function1, Continuation<? super GetGimbalContinuation> continuation) {
        // The arity 2 corresponds to invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.onResult = (Function1<Response.GimbalSettings, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured values onto the new continuation; the first argument is unused.
        return (Continuation<Unit>) (Continuation) new GetGimbalContinuation(viewModel, onResult, (Continuation<? super GetGimbalContinuation>) continuation);
    }
}
