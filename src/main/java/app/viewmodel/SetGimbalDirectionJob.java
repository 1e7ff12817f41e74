/*
 * Coroutine body that sends a GimbalDirection as a parameter to the primary camera API, with the
 * loading state on for the round trip. Its ResponseHandler turns loading off on any reply, passes
 * a successful Command body to callback when one is given, and posts API failures and thrown
 * exceptions to errorLiveData as one-shot Events. Unlike the full-screen and gimbal jobs, it has
 * no completion hook, so a caller learns of errors only through errorLiveData.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.GimbalDirection;
import com.pritabex.camy.api.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setGimbalDirection$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetGimbalDirectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    public final GimbalDirection direction;
    public final Function1<Response.Command, Unit> callback;

    public SetGimbalDirectionJob(PreviewViewModel previewViewModel, GimbalDirection gimbalDirection, Function1<? super Response.Command, Unit> callback, Continuation<? super SetGimbalDirectionJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.direction = gimbalDirection;
        this.callback = (Function1<Response.Command, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetGimbalDirectionJob(this.viewModel, this.direction, this.callback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SetGimbalDirectionJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Turned on before sending and cleared only when ResponseHandler runs.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // The job returns as soon as the request is handed off, and the reply arrives later
        // through ResponseHandler.
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(this.direction, new ResponseHandler(this.viewModel, this.callback));
        return Unit.INSTANCE;
    }

    public static final class ResponseHandler extends Lambda implements Function1 {
        public final PreviewViewModel viewModel;
        public final Function1<Response.Command, Unit> callback;

        public ResponseHandler(PreviewViewModel viewModel, Function1<? super Response.Command, Unit> callback) {
            super(1);
            this.viewModel = viewModel;
            this.callback = (Function1<Response.Command, Unit>) callback;
        }

        @Override
        public Object invoke(Object value) {
            ApiResult apiResult = (ApiResult) value;
            Intrinsics.checkNotNullParameter(apiResult, "response");
            // Cleared before dispatching, so callback and error observers see loading off whatever
            // the result type.
            viewModel.loadingState.setValue(Boolean.FALSE);
            if (apiResult instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) apiResult).body);
                }
            }
            else if (apiResult instanceof ApiResult.Failure) {
                // A failure carries its response code into an API error, and an exception becomes
                // a connection error.
                viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
            }
            else if (apiResult instanceof ApiResult.ThrowableResult) {
                viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
            }
            // A result that is neither a success, a failure nor a thrown exception only clears the
            // loading state.
            return Unit.INSTANCE;
        }
    }
}
