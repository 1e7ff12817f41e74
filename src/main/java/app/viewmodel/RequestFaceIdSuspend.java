/*
 * Sends a face-ID registration command for faceId through the primary API of a PreviewViewModel
 * and reports the slot named in the reply. invokeSuspend sets loadingState to TRUE, wraps the id
 * in FaceIdRegistration and sends it with an inner RequestFaceIdSuspend2. That handler clears
 * loading and then picks one of three outcomes: onSuccess with the upper-cased slot name, onEmpty
 * when no usable slot comes back, or an error event on errorLiveData. Both callbacks are optional
 * and are skipped when null.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.FaceIdRegistration;
import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$requestFaceIdRegistration$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestFaceIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int faceId;
    public final Function0<Unit> onEmpty;
    public final Function1<String, Unit> onSuccess;
    public final PreviewViewModel viewModel;

    // Reply handler. It holds the view model and both optional callbacks and picks which one, if
    // any, to call.
    public static final class RequestFaceIdSuspend2 extends Lambda implements Function1 {
        public final Function0<Unit> onEmpty;
        public final Function1<String, Unit> onSuccess;
        public final PreviewViewModel viewModel;

        public RequestFaceIdSuspend2(PreviewViewModel viewModel, Function0<Unit> function0, Function1<? super String, Unit> function1) {
            super(1);
            this.viewModel = viewModel;
            this.onEmpty = function0;
            this.onSuccess = (Function1<String, Unit>) function1;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ApiResult) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResult response) {
            // Stays null unless a usable slot name is found. Null at the check below selects
            // onEmpty.
            String upperCase = null;
            Intrinsics.checkNotNullParameter(response, "response");
            // Cleared first, so every outcome, including result types matched by no branch, ends
            // loading.
            this.viewModel.loadingState.setValue(Boolean.FALSE);
            if (response instanceof ApiResult.Success) {
                // The success body is cast to Response.Command and its slot string decides the
                // outcome. For example, slot "b2" becomes "B2" for onSuccess, while a null slot or
                // exactly "none" leads to onEmpty. The match is case-sensitive, so "NONE" would go
                // to onSuccess.
                String str = ((Response.Command) ((ApiResult.Success) response).body)._slot;
                if (str != null) {
                    // the slot value "none" counts as no registered slot
                    if (Intrinsics.areEqual(str, "none")) {
                        str = null;
                    }
                    if (str != null) {
                        upperCase = str.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    }
                }
                if (upperCase == null) {
                    Function0<Unit> function0 = this.onEmpty;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                Function1<String, Unit> function1 = this.onSuccess;
                if (function1 != null) {
                    function1.invoke(upperCase);
                    return;
                }
                return;
            }
            // Thrown errors are reported as ConnectionError and never reach onEmpty.
            if (response instanceof ApiResult.ThrowableResult) {
                this.viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
                return;
            }
            if (response instanceof ApiResult.Failure) {
                ApiResult.Failure failure = (ApiResult.Failure) response;
                // error code 7 is handled like an empty result
                if (failure.code == 7) {
                    Function0<Unit> function02 = this.onEmpty;
                    if (function02 != null) {
                        function02.invoke();
                    }
                } else {
                    // Every other Failure code becomes an ApiError, and neither onEmpty nor
                    // onSuccess is called.
                    this.viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ApiError(new CamyApiError(failure.code), false, 2)));
                }
            }
        }
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        // Ignores the scope argument and runs a fresh instance at once. Nothing suspends, so the
        // result is always Unit.
        RequestFaceIdSuspend suspend = new RequestFaceIdSuspend(this.viewModel, this.faceId, this.onEmpty, this.onSuccess, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    public RequestFaceIdSuspend(PreviewViewModel previewViewModel, int i, Function0<Unit> function0, Function1<? super String, Unit> function1, Continuation<? super RequestFaceIdSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.faceId = i;
        this.onEmpty = function0;
        this.onSuccess = (Function1<String, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RequestFaceIdSuspend(this.viewModel, this.faceId, this.onEmpty, this.onSuccess, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Set before the command is sent, so the handler's FALSE always comes afterwards.
        this.viewModel.loadingState.setValue(Boolean.TRUE);
        // faceId is passed to FaceIdRegistration without any range check here.
        FaceIdRegistration faceIdRegistration = new FaceIdRegistration(this.faceId);
        PreviewViewModel.getPrimaryApi(this.viewModel).setParameter(faceIdRegistration, new RequestFaceIdSuspend2(this.viewModel, this.onEmpty, this.onSuccess));
        return Unit.INSTANCE;
    }
}
