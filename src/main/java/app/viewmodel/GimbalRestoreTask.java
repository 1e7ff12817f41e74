/*
 * Sends a gimbal restore command on a coroutine and reports the result. The task raises the view
 * model's loading flag, passes the GimbalRestoreItem singleton to the primary client's setMode
 * along with a GimbalRestoreCallback, and returns without waiting. The callback lowers the flag,
 * hands a success body to the optional onResult, and turns a failure code or a thrown error into a
 * Result posted to errorLiveData. Unlike the reset task, it has no completion hook, so nothing
 * runs after an error except the error post.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.GimbalRestoreItem;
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setGimbalRestore$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GimbalRestoreTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Nullable; when absent, a success leaves no trace beyond the cleared loading flag.
    public final Function1<Response.Command, Unit> onResult;
    public final PreviewViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh copy that create binds to the continuation.
        return ((GimbalRestoreTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Stays raised until the callback runs, so a request that never answers leaves it set.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // The restore command is a fixed singleton, so the only inputs this task carries are the
        // view model and onResult.
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(GimbalRestoreItem.DEFAULT, new GimbalRestoreCallback(this.viewModel, this.onResult));
        return Unit.INSTANCE;
    }

    public GimbalRestoreTask(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1, Continuation<? super GimbalRestoreTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.onResult = (Function1<Response.Command, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GimbalRestoreTask(this.viewModel, this.onResult, (Continuation) continuation);
    }

    // Clears the loading flag, then hands a success to onResult or posts an error.
    public static final class GimbalRestoreCallback extends Lambda implements Function1 {
        public final PreviewViewModel this$0;
        public final Function1<Response.Command, Unit> $onResult;

        public GimbalRestoreCallback(PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1) {
            super(1);
            this.this$0 = previewViewModel;
            this.$onResult = (Function1<Response.Command, Unit>) function1;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "response");
            PreviewViewModel previewViewModel = this.this$0;
            ApiResult $this$onResult = (ApiResult) obj;
            // Lowered first, so every outcome is seen with loading already off.
            previewViewModel.loadingState.setValue(Boolean.FALSE);
            if ($this$onResult instanceof ApiResult.Success) {
                Function1 $this$onSuccess$iv = this.$onResult;
                if ($this$onSuccess$iv != null) {
                    $this$onSuccess$iv.invoke(((ApiResult.Success) $this$onResult).body);
                }
            } else if ($this$onResult instanceof ApiResult.Failure) {
                // Only the failure's numeric code survives into the posted API error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) $this$onResult).code), false, 2)));
            } else if ($this$onResult instanceof ApiResult.ThrowableResult) {
                // A transport error keeps its throwable inside a connection error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) $this$onResult).throwable)));
            }
            return Unit.INSTANCE;
        }
    }
}
