/*
 * Switches the camera to a mode chosen by the caller, on a coroutine, and reports the outcome. The
 * task raises the view model's loading flag, hands the mode and a SetModeCallback to the primary
 * client's setMode, and returns without waiting. The callback lowers the flag, gives a success
 * body to the optional onResult, and wraps a failure code or a thrown error in a Result posted to
 * errorLiveData. The gimbal tasks follow the same path with a fixed mode.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CameraMode;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import app.preset.PreviewError;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMode$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetModeTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Passed to setMode unchanged; nothing here checks it, null included.
    public final CameraMode mode;
    // Nullable; a success with no listener only lowers the loading flag.
    public final Function1<Response.Command, Unit> onResult;
    public final PreviewViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh copy that create binds to the continuation, carrying mode and
        // onResult across.
        return ((SetModeTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Raised before the request; only the callback lowers it.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // setMode is callback-based, so Unit comes back immediately and the response is handled in
        // SetModeCallback.
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(this.mode, new SetModeCallback(this.viewModel, this.onResult));
        return Unit.INSTANCE;
    }

    public SetModeTask(PreviewViewModel previewViewModel, CameraMode cameraMode, Function1<? super Response.Command, Unit> function1, Continuation<? super SetModeTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.mode = cameraMode;
        this.onResult = (Function1<Response.Command, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetModeTask(this.viewModel, this.mode, this.onResult, (Continuation) continuation);
    }

    // Clears the loading flag, then hands a success to onResult or posts an error.
    public static final class SetModeCallback extends Lambda implements Function1 {
        public final PreviewViewModel this$0;
        public final Function1<Response.Command, Unit> $onResult;

        public SetModeCallback(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1) {
            super(1);
            this.this$0 = previewViewModel;
            this.$onResult = (Function1<Response.Command, Unit>) function1;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "response");
            PreviewViewModel previewViewModel = this.this$0;
            ApiResult $this$onResult = (ApiResult) obj;
            // Lowered before dispatch, so listeners and error observers already see loading off.
            previewViewModel.loadingState.setValue(Boolean.FALSE);
            if ($this$onResult instanceof ApiResult.Success) {
                Function1 $this$onSuccess$iv = this.$onResult;
                if ($this$onSuccess$iv != null) {
                    $this$onSuccess$iv.invoke(((ApiResult.Success) $this$onResult).body);
                }
            } else if ($this$onResult instanceof ApiResult.Failure) {
                // A failure contributes only its numeric code to the API error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) $this$onResult).code), false, 2)));
            } else if ($this$onResult instanceof ApiResult.ThrowableResult) {
                // A thrown error is kept whole as a connection error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) $this$onResult).throwable)));
            }
            // A response of any other ApiResponse subtype only lowers the flag.
            return Unit.INSTANCE;
        }
    }
}
