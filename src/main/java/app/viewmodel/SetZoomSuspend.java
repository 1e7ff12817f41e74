/*
 * Sends a zoom command built from a float level to the primary API of a PreviewViewModel.
 * invokeSuspend wraps the captured level in a new Zoom and passes it to send with an inner
 * SetZoomSuspend2. That handler sends a successful Response.Command to the optional callback and
 * turns failures and thrown errors into errorLiveData events. loadingState is never set, so a zoom
 * change shows no loading phase.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.Zoom;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setZoom$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetZoomSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Response.Command, Unit> callback;
    public final float zoom;
    public final PreviewViewModel viewModel;

    // Reply handler for the zoom command. It takes the callback first and the view model second.
    public static final class SetZoomSuspend2 extends Lambda implements Function1 {
        public final Function1<Response.Command, Unit> callback;
        public final PreviewViewModel viewModel;

        public SetZoomSuspend2(Function1<? super Response.Command, Unit> function1, PreviewViewModel previewViewModel) {
            super(1);
            this.callback = (Function1<Response.Command, Unit>) function1;
            this.viewModel = previewViewModel;
        }

        @Override
        public Object invoke(Object obj) {
            this.invoke((ApiResult) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResult response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // A null callback discards the success body. The returns keep success out of the error
            // branches.
            if (response instanceof ApiResult.Success) {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(((ApiResult.Success) response).body);
                    return;
                }
                return;
            }
            // A Failure's code is wrapped in CamyApiError and PreviewError.ApiError. A
            // ThrowableResult becomes a ConnectionError. Other result kinds are ignored.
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
        SetZoomSuspend suspend = new SetZoomSuspend(this.zoom, this.viewModel, this.callback, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    // The level comes first here, unlike the other request lambdas, which take the view model
    // first.
    public SetZoomSuspend(float f, PreviewViewModel previewViewModel, Function1<? super Response.Command, Unit> function1, Continuation<? super SetZoomSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.zoom = f;
        this.viewModel = previewViewModel;
        this.callback = (Function1<Response.Command, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetZoomSuspend(this.zoom, this.viewModel, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The float goes to Zoom unchanged. No range check is made here, so any value, including
        // zero or negative, is sent as given.
        Zoom zoomCommand = new Zoom(this.zoom);
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(zoomCommand, new SetZoomSuspend2(this.callback, this.viewModel));
        return Unit.INSTANCE;
    }
}
