/*
 * Deletes one photo preset by index, on a coroutine, and reports the outcome. The task raises the
 * view model's loading flag, calls the primary client's deletePhoto with the index and a
 * DeletePhotoPresetCallback, and returns at once. The callback lowers the flag, passes a success
 * body of photo-presets type to the optional onResult, or posts an API error for a failure code or
 * a connection error for a thrown one to errorLiveData. Loading stays raised if no response comes
 * back.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$deletePhotoPreset$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePhotoPresetTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Handed to deletePhoto unchanged; no range check happens here, so negative or out-of-range
    // values go straight to the client.
    public final int index;
    // Nullable; receives the photo-presets body only on success.
    public final Function1<Response.PhotoPresets, Unit> onResult;
    public final PreviewViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gives a fresh copy bound to the continuation, carrying index and onResult, and
        // the body runs on that copy.
        return ((DeletePhotoPresetTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Raised before the request; only the callback lowers it.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // deletePhoto is callback-based, so Unit is returned without waiting and the outcome
        // arrives in DeletePhotoPresetCallback.
        PreviewViewModel.getPrimaryApi(this.viewModel).deletePhoto(this.index, new DeletePhotoPresetCallback(viewModel, onResult));
        return Unit.INSTANCE;
    }

    public DeletePhotoPresetTask(PreviewViewModel previewViewModel, int i, Function1<? super Response.PhotoPresets, Unit> function1, Continuation<? super DeletePhotoPresetTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.index = i;
        this.onResult = (Function1<Response.PhotoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeletePhotoPresetTask(this.viewModel, this.index, this.onResult, (Continuation) continuation);
    }

    // Clears the loading flag, then hands a success to onResult or posts an error.
    public static final class DeletePhotoPresetCallback extends Lambda implements Function1 {
        public final PreviewViewModel this$0;
        public final Function1<Response.PhotoPresets, Unit> $onResult;

        public DeletePhotoPresetCallback(PreviewViewModel previewViewModel, Function1<? super Response.PhotoPresets, Unit> function1) {
            super(1);
            this.this$0 = previewViewModel;
            this.$onResult = (Function1<Response.PhotoPresets, Unit>) function1;
        }

        @Override
        public final Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "response");
            PreviewViewModel previewViewModel = this.this$0;
            ApiResult $this$onResult = (ApiResult) obj;
            // Lowered first, so a listener that reloads presets or shows an error sees loading
            // already off.
            previewViewModel.loadingState.setValue(Boolean.FALSE);
            if ($this$onResult instanceof ApiResult.Success) {
                Function1 $this$onSuccess$iv = this.$onResult;
                if ($this$onSuccess$iv != null) {
                    $this$onSuccess$iv.invoke(((ApiResult.Success) $this$onResult).body);
                }
            } else if ($this$onResult instanceof ApiResult.Failure) {
                // The failure's numeric code is the only detail kept in the API error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) $this$onResult).code), false, 2)));
            } else if ($this$onResult instanceof ApiResult.ThrowableResult) {
                // A thrown error is kept whole as a connection error.
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) $this$onResult).throwable)));
            }
            // Other ApiResponse subtypes fall through and only lower the flag.
            return Unit.INSTANCE;
        }
    }
}
