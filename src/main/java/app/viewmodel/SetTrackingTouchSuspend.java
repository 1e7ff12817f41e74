/*
 * Sends a tracking-touch command for a TouchRegion to the primary API of a PreviewViewModel and
 * routes the reply, which arrives later. The outer suspend lambda holds the view model, the region
 * and an optional callback. invokeSuspend passes the region to send together with an inner
 * SetTrackingTouchSuspend2, which receives the ApiResult. A success body goes to the callback,
 * while failures and thrown errors become events on the view model's errorLiveData. Unlike the
 * preset, face-ID and shot requests, this one never touches loadingState.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.TouchRegion;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setTrackingTouch$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetTrackingTouchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Response.Command, Unit> callback;
    public final TouchRegion request;
    public final PreviewViewModel viewModel;

    // Reply handler given to send. It holds the same callback and view model as the outer lambda
    // and returns nothing to the API.
    public static final class SetTrackingTouchSuspend2 extends Lambda implements Function1 {
        public final Function1<Response.Command, Unit> callback;
        public final PreviewViewModel viewModel;

        public SetTrackingTouchSuspend2(Function1<? super Response.Command, Unit> function1, PreviewViewModel previewViewModel) {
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
            // If the callback is null, a successful Response.Command body is dropped silently. The
            // early returns stop a success from falling through to the error branches.
            if (response instanceof ApiResult.Success) {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(((ApiResult.Success) response).body);
                    return;
                }
                return;
            }
            // A Failure's numeric code is wrapped in CamyApiError inside PreviewError.ApiError. A
            // ThrowableResult's exception becomes a ConnectionError. Any other ApiResult subtype
            // is ignored.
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
        SetTrackingTouchSuspend suspend = new SetTrackingTouchSuspend(this.viewModel, this.request, this.callback, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    public SetTrackingTouchSuspend(PreviewViewModel previewViewModel, TouchRegion touchRegion, Function1<? super Response.Command, Unit> function1, Continuation<? super SetTrackingTouchSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.request = touchRegion;
        this.callback = (Function1<Response.Command, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetTrackingTouchSuspend(this.viewModel, this.request, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failure result, so in that case the command is
        // never sent.
        ResultKt.throwOnFailure(obj);
        // Nothing returned by send is awaited or kept. The outcome is handled only through
        // SetTrackingTouchSuspend2.
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(this.request, new SetTrackingTouchSuspend2(this.callback, this.viewModel));
        return Unit.INSTANCE;
    }
}
