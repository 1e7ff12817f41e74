/*
 * Coroutine body that fetches the camera's system settings and hands them to a callback. fromCache
 * decides both the API and the feedback: true quietly reuses the API held in apiLiveData, while
 * false builds one with SettingViewModel.createApi and shows loadingLiveData until the reply.
 * ResponseHandler carries the same flag, so it clears loading only when loading was set, and it
 * sends failures to the view model's errorCallback instead of to a LiveData.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiClient;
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.SettingViewModel$getSettings$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetSettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean fromCache;
    public final SettingViewModel viewModel;
    public final Function1<Response.Settings, Unit> callback;

    public GetSettingsJob(boolean fromCache, SettingViewModel settingViewModel, Function1<? super Response.Settings, Unit> callback, Continuation<? super GetSettingsJob> continuation) {
        super(2, (Continuation) continuation);
        this.fromCache = fromCache;
        this.viewModel = settingViewModel;
        this.callback = (Function1<Response.Settings, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetSettingsJob(this.fromCache, this.viewModel, this.callback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((GetSettingsJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!this.fromCache) {
            this.viewModel.loadingLiveData.setValue(Boolean.TRUE);
        }
        // With fromCache true, apiLiveData must already hold an API; an empty value makes the
        // getSystem call below throw NullPointerException.
        CamyApiClient cameraApi = this.fromCache ? (CamyApiClient) this.viewModel.apiLiveData.getValue() : SettingViewModel.createApi(this.viewModel);
        cameraApi.getSystem(new ResponseHandler(this.fromCache, this.viewModel, this.callback));
        return Unit.INSTANCE;
    }

    public static final class ResponseHandler extends Lambda implements Function1 {
        /**
         * Copied from the job so the reply handling matches the request: false means loading was
         * turned on and must be turned off.
         */
        public final boolean fromCache;
        public final SettingViewModel viewModel;
        public final Function1<Response.Settings, Unit> callback;

        public ResponseHandler(boolean fromCache, SettingViewModel viewModel, Function1<? super Response.Settings, Unit> callback) {
            super(1);
            this.fromCache = fromCache;
            this.viewModel = viewModel;
            this.callback = (Function1<Response.Settings, Unit>) callback;
        }

        @Override
        public Object invoke(Object value) {
            ApiResult apiResult = (ApiResult) value;
            Intrinsics.checkNotNullParameter(apiResult, "response");
            if (!fromCache) {
                viewModel.loadingLiveData.setValue(Boolean.FALSE);
            }
            if (apiResult instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) apiResult).body);
                }
            }
            else if (apiResult instanceof ApiResult.Failure) {
                // errorCallback is read when the reply arrives, so a callback set after the
                // request was sent still receives the error; when it is null the error is dropped.
                Function1 errorCallback = viewModel.connectionErrorHandler;
                if (errorCallback != null) {
                    // A failure becomes a plain Exception that carries only the response message,
                    // while a thrown exception below is passed on unchanged.
                    errorCallback.invoke(new Exception(((ApiResult.Failure) apiResult).message));
                }
            }
            else if (apiResult instanceof ApiResult.ThrowableResult) {
                Function1 errorCallback = viewModel.connectionErrorHandler;
                if (errorCallback != null) {
                    errorCallback.invoke(((ApiResult.ThrowableResult) apiResult).throwable);
                }
            }
            // No completion hook runs here; the caller learns of success only through callback.
            return Unit.INSTANCE;
        }
    }
}
