/*
 * Writes a video preset through the primary API of a PreviewViewModel and reports the device's
 * answer. invokeSuspend sets loadingState to TRUE before calling setVideoPreset with an inner
 * SetVideoPresetSuspend2. That handler sets it back to FALSE as its first step, so every kind of
 * result ends the loading phase. A successful Response.VideoPresets body goes to the optional
 * callback. A Failure code or a thrown error becomes an event on errorLiveData.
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setVideoPresetData$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetVideoPresetSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Response.VideoPresets, Unit> callback;
    public final Response.Preset.VideoPreset request;
    public final PreviewViewModel viewModel;

    // Reply handler for setVideoPreset. Its constructor takes the view model first and the
    // callback second, the reverse of the tracking and zoom handlers, so watch the argument order
    // when building one.
    public static final class SetVideoPresetSuspend2 extends Lambda implements Function1 {
        public final Function1<Response.VideoPresets, Unit> callback;
        public final PreviewViewModel viewModel;

        public SetVideoPresetSuspend2(PreviewViewModel previewViewModel, Function1<? super Response.VideoPresets, Unit> function1) {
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
            // Cleared before any branching, so success, failure, exception and any unmatched
            // result type all leave the loading flag off.
            this.viewModel.loadingState.setValue(Boolean.FALSE);
            if (response instanceof ApiResult.Success) {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(((ApiResult.Success) response).body);
                    return;
                }
                return;
            }
            // A Failure code is wrapped as CamyApiError inside PreviewError.ApiError. A
            // ThrowableResult's exception becomes a ConnectionError.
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
        SetVideoPresetSuspend suspend = new SetVideoPresetSuspend(this.viewModel, this.request, this.callback, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    public SetVideoPresetSuspend(PreviewViewModel previewViewModel, Response.Preset.VideoPreset videoPreset, Function1<? super Response.VideoPresets, Unit> function1, Continuation<? super SetVideoPresetSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.request = videoPreset;
        this.callback = (Function1<Response.VideoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetVideoPresetSuspend(this.viewModel, this.request, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Set before the request is issued, so the handler's FALSE always comes after this TRUE.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // The preset is passed on as captured, with no check here. The reply comes back only
        // through SetVideoPresetSuspend2.
        PreviewViewModel.getPrimaryApi(this.viewModel).setVideoPreset(this.request, new SetVideoPresetSuspend2(this.viewModel, this.callback));
        return Unit.INSTANCE;
    }
}
