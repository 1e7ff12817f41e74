/*
 * Coroutine body that asks the primary camera API to switch full screen on or off and routes the
 * reply back to the caller. invokeSuspend turns the loading state on and sends a FullScreenParam.
 * The nested ResponseHandler runs when the API answers: it turns loading off, hands a successful
 * body to callback, posts failures to errorLiveData, and then always calls onComplete. The job
 * itself returns right after sending, without waiting for the reply.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.FullScreenParam;
import com.pritabex.camy.api.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setFullScreen$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetFullScreenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    public final boolean fullScreen;
    // Both callback and onComplete may be null; the handler skips whichever is missing.
    public final Function1<Response.Command, Unit> callback;
    public final Function0<Unit> onComplete;

    public SetFullScreenJob(PreviewViewModel previewViewModel, boolean fullScreen, Function1<? super Response.Command, Unit> callback, Function0<Unit> onComplete, Continuation<? super SetFullScreenJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.fullScreen = fullScreen;
        this.callback = (Function1<Response.Command, Unit>) callback;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetFullScreenJob(this.viewModel, this.fullScreen, this.callback, this.onComplete, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SetFullScreenJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Set before the request so the indicator covers the whole round trip; only
        // ResponseHandler clears it.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        FullScreenParam fullScreenParam = new FullScreenParam(this.fullScreen);
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(fullScreenParam, new ResponseHandler(this.viewModel, this.callback, this.onComplete));
        return Unit.INSTANCE;
    }

    public static final class ResponseHandler extends Lambda implements Function1 {
        public final PreviewViewModel viewModel;
        public final Function1<Response.Command, Unit> callback;
        public final Function0<Unit> onComplete;

        public ResponseHandler(PreviewViewModel viewModel, Function1<? super Response.Command, Unit> callback, Function0<Unit> onComplete) {
            super(1);
            this.viewModel = viewModel;
            this.callback = (Function1<Response.Command, Unit>) callback;
            this.onComplete = onComplete;
        }

        @Override
        public Object invoke(Object value) {
            ApiResult apiResult = (ApiResult) value;
            Intrinsics.checkNotNullParameter(apiResult, "response");
            // Loading is cleared first, for every outcome, so callback and error observers already
            // see it off.
            viewModel.loadingState.setValue(Boolean.FALSE);
            if (apiResult instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) apiResult).body);
                }
            }
            else if (apiResult instanceof ApiResult.Failure) {
                // Errors are wrapped in Event so an EventObserver delivers each one only once; a
                // failure carries its response code, and a thrown exception becomes a connection
                // error.
                viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
            }
            else if (apiResult instanceof ApiResult.ThrowableResult) {
                viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
            }
            // onComplete runs after callback or the error post on every result, including result
            // types that match none of the branches above.
            Function0<Unit> done = onComplete;
            if (done != null) {
                done.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
