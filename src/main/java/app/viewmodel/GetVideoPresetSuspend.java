/*
 * Fetches the video preset with a given numeric id through the primary API of a PreviewViewModel.
 * invokeSuspend sets loadingState to TRUE and calls getVideo with the id and an inner
 * GetVideoPresetSuspend2. That handler sets loadingState back to FALSE before looking at the
 * result, so the flag always goes back down. A success hands the Response.VideoPresets body to the
 * optional callback. A Failure code or a thrown error becomes an event on errorLiveData.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getVideoPresetData$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetVideoPresetSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Response.VideoPresets, Unit> callback;
    public final int presetId;
    public final PreviewViewModel viewModel;

    // Reply handler for getVideo. It takes the view model first and the callback second.
    public static final class GetVideoPresetSuspend2 extends Lambda implements Function1 {
        public final Function1<Response.VideoPresets, Unit> callback;
        public final PreviewViewModel viewModel;

        public GetVideoPresetSuspend2(PreviewViewModel previewViewModel, Function1<? super Response.VideoPresets, Unit> function1) {
            super(1);
            this.callback = (Function1<Response.VideoPresets, Unit>) function1;
            this.viewModel = previewViewModel;
        }

        @Override
        public Object invoke(Object obj) {
            this.invoke((ApiResult) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResult response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // Runs first, so every result kind, including ones matched by no branch below, clears
            // the loading flag.
            this.viewModel.loadingState.setValue(Boolean.FALSE);
            // With a null callback a successful body is dropped. The returns keep success apart
            // from the error branches.
            if (response instanceof ApiResult.Success) {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(((ApiResult.Success) response).body);
                    return;
                }
                return;
            }
            // A Failure becomes PreviewError.ApiError around CamyApiError(code). A ThrowableResult
            // becomes a ConnectionError carrying the exception.
            if (response instanceof ApiResult.Failure) {
                PreviewViewModel previewViewModel = this.viewModel;
                previewViewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(((ApiResult.Failure) response).code), false, 2)));
            } else if (response instanceof ApiResult.ThrowableResult) {
                this.viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
            }
        }
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        GetVideoPresetSuspend suspend = new GetVideoPresetSuspend(this.viewModel, this.presetId, this.callback, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    public GetVideoPresetSuspend(PreviewViewModel previewViewModel, int i, Function1<? super Response.VideoPresets, Unit> function1, Continuation<? super GetVideoPresetSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.presetId = i;
        this.callback = (Function1<Response.VideoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetVideoPresetSuspend(this.viewModel, this.presetId, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Raised before the request so that the handler's later FALSE always closes it.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // presetId is forwarded as is. Zero or negative values are not checked here.
        PreviewViewModel.getPrimaryApi(this.viewModel).getVideo(this.presetId, new GetVideoPresetSuspend2(this.viewModel, this.callback));
        return Unit.INSTANCE;
    }
}
