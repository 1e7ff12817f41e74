/*
 * Sends a motion-clear request for one motion type through the primary client's setMotion, on a
 * coroutine, and reports the outcome. The task raises the view model's loading flag, builds a
 * MotionClear from motionType, and returns as soon as the request is issued. MotionClearCallback
 * then lowers the flag, hands a success body of motion time-lapse type to the optional onResult,
 * or posts an API or connection error to errorLiveData. Loading stays raised if no response ever
 * arrives.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.MotionClear;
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setMotionClear$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class MotionClearTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Nullable; receives the motion time-lapse body only on success.
    public final Function1<Response.MotionTimeLapse, Unit> onResult;
    // Wrapped in a new MotionClear on each run; nothing here checks its value, null or empty
    // strings included.
    public final String motionType;
    public final PreviewViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gives a fresh copy bound to the continuation, carrying motionType and onResult,
        // and the body runs on that copy.
        return ((MotionClearTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Raised before the request; the callback is the only place that lowers it.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // setMotion is callback-based, so the task returns Unit without waiting and the response
        // is handled later in MotionClearCallback.
        PreviewViewModel.getPrimaryApi(this.viewModel).setMotion(new MotionClear(this.motionType), new MotionClearCallback(viewModel, onResult));
        return Unit.INSTANCE;
    }

    public MotionClearTask(PreviewViewModel previewViewModel, String str, Function1<? super Response.MotionTimeLapse, Unit> function1, Continuation<? super MotionClearTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.motionType = str;
        this.onResult = (Function1<Response.MotionTimeLapse, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MotionClearTask(this.viewModel, this.motionType, this.onResult, (Continuation) continuation);
    }

    // Clears the loading flag, then hands a success to onResult or posts an error.
    public static final class MotionClearCallback extends Lambda implements Function1 {
        public final PreviewViewModel this$0;
        public final Function1<Response.MotionTimeLapse, Unit> $onResult;

        public MotionClearCallback(PreviewViewModel previewViewModel, Function1<? super Response.MotionTimeLapse, Unit> function1) {
            super(1);
            this.this$0 = previewViewModel;
            this.$onResult = (Function1<Response.MotionTimeLapse, Unit>) function1;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "response");
            PreviewViewModel previewViewModel = this.this$0;
            ApiResult $this$onResult = (ApiResult) obj;
            // Lowered before any outcome is dispatched, so onResult and error observers see
            // loading already off.
            previewViewModel.loadingState.setValue(Boolean.FALSE);
            if ($this$onResult instanceof ApiResult.Success) {
                Function1 $this$onSuccess$iv = this.$onResult;
                if ($this$onSuccess$iv != null) {
                    $this$onSuccess$iv.invoke(((ApiResult.Success) $this$onResult).body);
                }
            } else if ($this$onResult instanceof ApiResult.Failure) {
                // Only the failure's numeric code reaches the posted API error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) $this$onResult).code), false, 2)));
            } else if ($this$onResult instanceof ApiResult.ThrowableResult) {
                // A thrown transport error keeps its throwable inside a connection error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) $this$onResult).throwable)));
            }
            // Other ApiResponse subtypes fall through and only lower the flag.
            return Unit.INSTANCE;
        }
    }
}
