/*
 * Fetches the device status on a coroutine and delivers it through callbacks, with a reset mode
 * that leaves the loading indicator alone. The task picks an API client, calls getDevice with a
 * GetStatusCallback, and returns immediately. The callback later lowers the loading flag if it was
 * raised, passes a success body to onResult, and turns failures into throwables for the view
 * model's onError handler. The reset flag is copied into the callback so that both halves agree on
 * whether loading is touched.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiClient;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.SettingViewModel$getStatus$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetStatusTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<Response.Status2, Unit> onResult;
    // When true, loading is neither raised here nor cleared in the callback, so an indicator that
    // the caller owns is not disturbed.
    public final boolean reset;
    public final SettingViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh copy bound to the continuation, and the body then runs on that
        // copy.
        return ((GetStatusTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        if (!this.reset) {
            this.viewModel.loading.setValue(Boolean.TRUE);
        }
        // A reset reuses the client already held by the view model.
        CamyApiClient api = this.reset ? (CamyApiClient) this.viewModel.apiLiveData.getValue() : SettingViewModel.createApi(this.viewModel);
        // getDevice is callback-based, so the task returns Unit at once and the status arrives in
        // GetStatusCallback.
        api.getDevice(new GetStatusCallback(this.reset, this.viewModel, this.onResult));
        return Unit.INSTANCE;
    }

    public GetStatusTask(boolean z, SettingViewModel settingViewModel, Function1<? super Response.Status2, Unit> function1, Continuation<? super GetStatusTask> continuation) {
        super(2, (Continuation) continuation);
        this.reset = z;
        this.viewModel = settingViewModel;
        this.onResult = (Function1<Response.Status2, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetStatusTask(this.reset, this.viewModel, this.onResult, (Continuation) continuation);
    }

    // Clears the loading flag unless resetting, then hands a success to onResult or an error to the view model's error handler.
    public static final class GetStatusCallback extends Lambda implements Function1 {
        public final boolean $reset;
        public final SettingViewModel this$0;
        public final Function1<Response.Status2, Unit> $onResult;

        public GetStatusCallback(boolean z, SettingViewModel settingViewModel, Function1<? super Response.Status2, Unit> function1) {
            super(1);
            this.$reset = z;
            this.this$0 = settingViewModel;
            this.$onResult = (Function1<Response.Status2, Unit>) function1;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "response");
            ApiResult response = (ApiResult) obj;
            Function1 onError;
            if (!this.$reset) {
                this.this$0.loading.setValue(Boolean.FALSE);
            }
            if (response instanceof ApiResult.Success) {
                Function1 $this$onSuccess$iv = this.$onResult;
                if ($this$onSuccess$iv != null) {
                    $this$onSuccess$iv.invoke(((ApiResult.Success) response).body);
                }
            } else if (response instanceof ApiResult.Failure) {
                // onError is read from the view model when the response arrives, so a handler
                // installed after the request started is still used; if none is set, the error is
                // dropped.
                onError = this.this$0.connectionErrorHandler;
                if (onError != null) {
                    // A failure supplies only a message here, so it is wrapped in a plain
                    // Exception to fit onError's throwable parameter.
                    onError.invoke(new Exception(((ApiResult.Failure) response).message));
                }
            } else if (response instanceof ApiResult.ThrowableResult) {
                onError = this.this$0.connectionErrorHandler;
                if (onError != null) {
                    // A thrown error is forwarded as is, keeping its type and stack trace.
                    onError.invoke(((ApiResult.ThrowableResult) response).throwable);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
