/*
 * Runs one gimbal reset request on a coroutine and reports the outcome through callbacks. The task
 * raises the view model's loading flag, asks the primary API client's setMode to switch to a fixed
 * mode value, and returns at once. GimbalResetCallback receives the response later, lowers the
 * flag, routes a success body to onResult or an error into errorLiveData, and then runs onDone.
 * Both callbacks are optional, because each is null-checked before use.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import app.preset.PreviewError;

/**
 * Each run works on a fresh copy made by create, so the captured view model and the two callbacks
 * are the only state it holds.
 */
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setGimbalReset$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GimbalResetTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Nullable; when absent, a success shows only as the cleared loading flag.
    public final Function1<Response.Command, Unit> onResult;
    // Nullable; skipped when absent, and shared by the success and error paths alike.
    public final Function0<Unit> onDone;
    public final PreviewViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GimbalResetTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Raised before the request goes out so progress shows during the round trip; only the
        // callback lowers it, so it stays set if no response ever arrives.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // setMode takes a callback instead of suspending, so invokeSuspend returns Unit right
        // after issuing the request.
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(com.pritabex.camy.api.GimbalResetItem.INSTANCE, new GimbalResetCallback(this.viewModel, this.onResult, this.onDone));
        return Unit.INSTANCE;
    }

    public GimbalResetTask(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1, Function0<Unit> function0, Continuation<? super GimbalResetTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.onResult = (Function1<Response.Command, Unit>) function1;
        this.onDone = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GimbalResetTask(this.viewModel, this.onResult, this.onDone, (Continuation) continuation);
    }

    // Clears the loading flag, hands a success to onResult or posts an error, then always runs onDone.
    public static final class GimbalResetCallback extends Lambda implements Function1 {
        public final PreviewViewModel this$0;
        public final Function1<Response.Command, Unit> $onResult;
        public final Function0<Unit> $onDone;

        public GimbalResetCallback(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1, Function0<Unit> function0) {
            super(1);
            this.this$0 = previewViewModel;
            this.$onResult = (Function1<Response.Command, Unit>) function1;
            this.$onDone = function0;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "response");
            PreviewViewModel previewViewModel = this.this$0;
            ApiResult $this$onResult = (ApiResult) obj;
            // Cleared before any outcome is dispatched, so onResult, error observers and onDone
            // all see loading already off.
            previewViewModel.loadingState.setValue(Boolean.FALSE);
            if ($this$onResult instanceof ApiResult.Success) {
                Function1 $this$onSuccess$iv = this.$onResult;
                if ($this$onSuccess$iv != null) {
                    $this$onSuccess$iv.invoke(((ApiResult.Success) $this$onResult).body);
                }
            } else if ($this$onResult instanceof ApiResult.Failure) {
                // A failure keeps only its numeric code, wrapped in an API error inside a Result.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) $this$onResult).code), false, 2)));
            } else if ($this$onResult instanceof ApiResult.ThrowableResult) {
                // A thrown transport error passes through intact as a connection error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) $this$onResult).throwable)));
            }
            // Reached after every branch, including a response that matches none of the three
            // subtypes.
            Function0 function0 = this.$onDone;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
