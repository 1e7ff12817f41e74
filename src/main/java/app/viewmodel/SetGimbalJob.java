/*
 * Coroutine body that sends a gimbal request to the primary camera API and routes the reply to the
 * caller. A BooleanRef shared by the job and its ResponseHandler records whether the loading state
 * was turned on, so the handler turns it off only in that case. On reply the handler passes a
 * successful GimbalSettings body to callback, posts a failure or a thrown exception to
 * errorLiveData as a one-shot Event, and then always calls onComplete.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.MoveDirection;
import com.pritabex.camy.api.RequestParamSource;
import com.pritabex.camy.api.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setGimbal$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetGimbalJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Any RequestParamSource; its runtime type decides whether loading is shown.
    public final RequestParamSource gimbal;
    public final PreviewViewModel viewModel;
    public final Function1<Response.GimbalSettings, Unit> callback;
    public final Function0<Unit> onComplete;

    public SetGimbalJob(RequestParamSource requestParamSource, PreviewViewModel previewViewModel, Function1<? super Response.GimbalSettings, Unit> callback, Function0<Unit> onComplete, Continuation<? super SetGimbalJob> continuation) {
        super(2, (Continuation) continuation);
        this.gimbal = requestParamSource;
        this.viewModel = previewViewModel;
        this.callback = (Function1<Response.GimbalSettings, Unit>) callback;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetGimbalJob(this.gimbal, this.viewModel, this.callback, this.onComplete, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SetGimbalJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A mutable holder rather than a plain local, so the handler built below reads the same
        // decision after the job has returned.
        BooleanRef showLoading = new BooleanRef();
        showLoading.element = true;
        // Direction moves run without the loading indicator
        if (this.gimbal instanceof MoveDirection) {
            showLoading.element = false;
        }
        // For example, a MoveDirection request leaves loadingState untouched both before and after
        // the reply, while any other request sets it true here and false in the handler.
        if (showLoading.element) {
            this.viewModel.loadingState.setValue(Boolean.TRUE);
        }
        // The job returns right after this call, and the reply arrives later through
        // ResponseHandler.
        PreviewViewModel.getPrimaryApi(this.viewModel).setGimbalMode(this.gimbal, new ResponseHandler(showLoading, this.viewModel, this.callback, this.onComplete));
        return Unit.INSTANCE;
    }

    public static final class ResponseHandler extends Lambda implements Function1 {
        public final BooleanRef showLoading;
        public final PreviewViewModel viewModel;
        public final Function1<Response.GimbalSettings, Unit> callback;
        public final Function0<Unit> onComplete;

        public ResponseHandler(BooleanRef showLoading, PreviewViewModel viewModel, Function1<? super Response.GimbalSettings, Unit> callback, Function0<Unit> onComplete) {
            super(1);
            this.showLoading = showLoading;
            this.viewModel = viewModel;
            this.callback = (Function1<Response.GimbalSettings, Unit>) callback;
            this.onComplete = onComplete;
        }

        @Override
        public Object invoke(Object value) {
            ApiResult apiResult = (ApiResult) value;
            Intrinsics.checkNotNullParameter(apiResult, "response");
            // Mirrors the check in invokeSuspend, so only a request that turned loading on turns
            // it off.
            if (showLoading.element) {
                viewModel.loadingState.setValue(Boolean.FALSE);
            }
            if (apiResult instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) apiResult).body);
                }
            }
            else if (apiResult instanceof ApiResult.Failure) {
                // A failure keeps its response code inside an API error, and a thrown exception
                // becomes a connection error.
                viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) apiResult).code), false, 2)));
            }
            else if (apiResult instanceof ApiResult.ThrowableResult) {
                viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) apiResult).throwable)));
            }
            // onComplete runs last for every result, after callback or the error post, and even
            // when no branch matched.
            Function0<Unit> done = onComplete;
            if (done != null) {
                done.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
