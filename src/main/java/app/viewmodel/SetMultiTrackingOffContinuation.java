/*
 * Runs one coroutine step that sends the fixed FaceMultiButtonOff.PRIMARY command to the primary
 * API and sends the reply back to the view model. invokeSuspend raises loadingState and issues the
 * command with a callback, then returns without suspending. The callback clears loadingState and
 * either passes a successful body to onResult or posts a wrapped error to errorLiveData. It takes
 * no argument value and has no completion callback. invoke and create each make a fresh instance
 * with the same view model and callback.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.FaceMultiButtonOff;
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMultiTrackingOff$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMultiTrackingOffContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    // May be null, in which case a successful reply is silently dropped.
    public final Function1<Response.Command, Unit> onResult;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is unused; the copy is bound to the supplied continuation and run
        // immediately.
        SetMultiTrackingOffContinuation setMultiTrackingOffContinuation = new SetMultiTrackingOffContinuation(viewModel, onResult, continuation);
        Unit unit = Unit.INSTANCE;
        setMultiTrackingOffContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value so the command is not sent in that case.
        ResultKt.throwOnFailure(obj);
        // Raised before the command so it covers the whole round trip; the callback lowers it on
        // every reply.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).setParameter(FaceMultiButtonOff.PRIMARY, new Function1() {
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
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    public SetMultiTrackingOffContinuation(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1, Continuation<? super SetMultiTrackingOffContinuation> continuation) {
        // The arity 2 corresponds to invoke's scope and continuation parameters.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.onResult = (Function1<Response.Command, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Recreates the step with the same captured values on the new continuation; the first
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new SetMultiTrackingOffContinuation(viewModel, onResult, (Continuation<? super SetMultiTrackingOffContinuation>) continuation);
    }
}
