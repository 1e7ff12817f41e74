/*
 * Runs one coroutine step that sends a photo timer command built from timerSeconds to the primary
 * API and sends the reply back to the view model. invokeSuspend raises loadingState and sends a
 * PhotoTimerParam with a callback, then returns without suspending. The callback clears
 * loadingState and either gives the successful body to onResult or posts a wrapped error to
 * errorLiveData. It then always runs onComplete. invoke and create each make a fresh instance with
 * the same captured values.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.PhotoTimerParam;
import com.pritabex.camy.api.Response;
import app.preset.PreviewError;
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setPhotoTimer$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetPhotoTimerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    // Passed to PhotoTimerParam unchanged; no range is checked here.
    public final int timerSeconds;
    // May be null, in which case a successful reply is dropped.
    public final Function1<Response.Command, Unit> onResult;
    // May be null; when set, it runs once per reply, after the success or error handling.
    public final Function0<Unit> onComplete;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is unused; the copy is bound to the supplied continuation and run
        // directly.
        SetPhotoTimerContinuation setPhotoTimerContinuation = new SetPhotoTimerContinuation(viewModel, timerSeconds, onResult, onComplete, continuation);
        Unit unit = Unit.INSTANCE;
        setPhotoTimerContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, so no command is sent.
        ResultKt.throwOnFailure(obj);
        // Set before the command so the flag covers the whole round trip; the callback clears it
        // on every outcome.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).setParameter(new PhotoTimerParam(timerSeconds), new Function1() {
            @Override
            public Object invoke(Object obj2) {
                ApiResult apiResult = (ApiResult) obj2;
                Intrinsics.checkNotNullParameter(apiResult, "response");
                // Cleared first, so loading ends even if onResult or onComplete throws.
                viewModel.loadingState.setValue(Boolean.FALSE);
                if (apiResult instanceof ApiResult.Success) {
                    Function1 function1 = onResult;
                    if (function1 != null) {
                        function1.invoke(((ApiResult.Success) apiResult).body);
                    }
                } else if (apiResult instanceof ApiResult.Failure) {
                    // Only the failure code is kept, wrapped in an API error inside an Event.
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
                } else if (apiResult instanceof ApiResult.ThrowableResult) {
                    viewModel.errorLiveData.setValue(new Event(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
                }
                // Reached after success, failure or throwable handling alike, and also for any
                // ApiResult that matches no branch.
                Function0 function0 = onComplete;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    public SetPhotoTimerContinuation(PreviewViewModel previewViewModel, int i, Function1<? super Response.Command, Unit> function1, Function0<Unit> function0, Continuation<? super SetPhotoTimerContinuation> continuation) {
        // The arity 2 matches invoke's scope and continuation parameters.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.timerSeconds = i;
        this.onResult = (Function1<Response.Command, Unit>) function1;
        this.onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the step with the same timerSeconds and callbacks on the new continuation; the
        // first argument is ignored.
        return (Continuation<Unit>) (Continuation) new SetPhotoTimerContinuation(viewModel, timerSeconds, onResult, onComplete, (Continuation<? super SetPhotoTimerContinuation>) continuation);
    }
}
