/*
 * Runs one coroutine step that asks the primary API to set the motion time and sends the reply
 * back into the view model. invokeSuspend raises loadingState and passes the API a MotionTime
 * built from motionTime together with a callback, then returns at once without suspending. The
 * callback later clears loadingState and either hands a successful body to onResult or posts a
 * wrapped error to errorLiveData. It then always runs onComplete. invoke and create each build a
 * fresh instance that carries the same captured values.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.MotionTime;
import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMotionTime$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMotionTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    public final int motionTime;
    // May be null, in which case a successful body is dropped without notice.
    public final Function1<Response.MotionTimeLapse, Unit> onResult;
    // May be null; when set, it runs once per reply, after the success or error handling.
    public final Function0<Unit> onComplete;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is ignored; the copy is bound to the given continuation and run
        // directly, and Unit is returned because the body never suspends.
        SetMotionTimeContinuation setMotionTimeContinuation = new SetMotionTimeContinuation(viewModel, motionTime, onResult, onComplete, continuation);
        Unit unit = Unit.INSTANCE;
        setMotionTimeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the API call is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        // Set before the request so the flag stays up for the whole round trip; the callback
        // clears it on every outcome.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).setMotion(new MotionTime(motionTime), new Function1() {
            @Override
            public Object invoke(Object obj2) {
                ApiResult apiResult = (ApiResult) obj2;
                Intrinsics.checkNotNullParameter(apiResult, "response");
                // Cleared before any branch runs, so loadingState drops even if onResult or
                // onComplete throws.
                viewModel.loadingState.setValue(Boolean.FALSE);
                if (apiResult instanceof ApiResult.Success) {
                    Function1 function1 = onResult;
                    if (function1 != null) {
                        function1.invoke(((ApiResult.Success) apiResult).body);
                    }
                } else if (apiResult instanceof ApiResult.Failure) {
                    // A failure reply carries only a code, which is wrapped in an API error inside
                    // an Event before it is posted.
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
                } else if (apiResult instanceof ApiResult.ThrowableResult) {
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
                }
                // Reached after success, failure or throwable handling alike, and also for any
                // ApiResult that matches none of the branches.
                Function0 function0 = onComplete;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    public SetMotionTimeContinuation(PreviewViewModel previewViewModel, int i, Function1<? super Response.MotionTimeLapse, Unit> function1, Function0<Unit> function0, Continuation<? super SetMotionTimeContinuation> continuation) {
        // The arity 2 matches the two arguments of invoke: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.motionTime = i;
        this.onResult = (Function1<Response.MotionTimeLapse, Unit>) function1;
        this.onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same motionTime and callbacks bound to the given
        // continuation; the first argument is not used.
        return (Continuation<Unit>) (Continuation) new SetMotionTimeContinuation(viewModel, motionTime, onResult, onComplete, (Continuation<? super SetMotionTimeContinuation>) continuation);
    }
}
