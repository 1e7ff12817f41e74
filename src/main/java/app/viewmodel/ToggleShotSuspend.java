/*
 * Sends the shared shot command from ErrorMapper to the primary API of a PreviewViewModel and
 * reports the reply. It carries no request data of its own, so every call sends the same command
 * object. invokeSuspend sets loadingState to TRUE before sending with an inner ToggleShotSuspend2.
 * That handler resets the flag to FALSE first, then hands a successful Response.Command to the
 * optional callback or posts a Failure or thrown error to errorLiveData.
 */
package app.viewmodel;

import app.common.ErrorMapper;
import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$toggleShot$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleShotSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Response.Command, Unit> callback;
    public final PreviewViewModel viewModel;

    // Reply handler for the shot command. It takes the view model first and the callback second.
    public static final class ToggleShotSuspend2 extends Lambda implements Function1 {
        public final Function1<Response.Command, Unit> callback;
        public final PreviewViewModel viewModel;

        public ToggleShotSuspend2(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1) {
            super(1);
            this.callback = (Function1<Response.Command, Unit>) function1;
            this.viewModel = previewViewModel;
        }

        @Override
        public Object invoke(Object obj) {
            this.invoke((ApiResult) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResult response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // Reset before branching, so any reply, successful or not, turns the loading flag off.
            this.viewModel.loadingState.setValue(Boolean.FALSE);
            // With a null callback a successful body is dropped. The returns keep success separate
            // from the error handling.
            if (response instanceof ApiResult.Success) {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(((ApiResult.Success) response).body);
                    return;
                }
                return;
            }
            // A Failure code is wrapped in CamyApiError and PreviewError.ApiError. A
            // ThrowableResult becomes a ConnectionError. Unmatched result kinds only clear
            // loading.
            if (response instanceof ApiResult.Failure) {
                PreviewViewModel previewViewModel = this.viewModel;
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
            } else if (response instanceof ApiResult.ThrowableResult) {
                this.viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
            }
        }
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        ToggleShotSuspend suspend = new ToggleShotSuspend(this.viewModel, this.callback, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    public ToggleShotSuspend(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1, Continuation<? super ToggleShotSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.callback = (Function1<Response.Command, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ToggleShotSuspend(this.viewModel, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, in which case loading is never raised and nothing is
        // sent.
        ResultKt.throwOnFailure(obj);
        // Raised before the send so that the handler's later reset always follows it.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // ErrorMapper.shotCommand is a shared static value and is passed as is, not rebuilt per
        // call.
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(ErrorMapper.shotCommand, new ToggleShotSuspend2(this.viewModel, this.callback));
        return Unit.INSTANCE;
    }
}
