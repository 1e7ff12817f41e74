/*
 * Runs one coroutine step that fetches all photo presets through the secondary API and passes them
 * to onResult. Unlike the setter steps, it does not touch loadingState and posts nothing to
 * errorLiveData. Failure and throwable replies are dropped, so a polling caller only hears about
 * successful replies. invokeSuspend registers the callback and returns without suspending. invoke
 * and create each build a fresh instance with the same view model and callback.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getAllPhotoPresetPolling$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllPhotoPresetPollingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    // May be null; successful replies are then discarded as well, so the call has no visible
    // effect.
    public final Function1<Response.PhotoPresets, Unit> onResult;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope is ignored; the copy is bound to the given continuation and run at once.
        GetAllPhotoPresetPollingContinuation getAllPhotoPresetPollingContinuation = new GetAllPhotoPresetPollingContinuation(viewModel, onResult, continuation);
        Unit unit = Unit.INSTANCE;
        getAllPhotoPresetPollingContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(obj);
        PreviewViewModel previewViewModel = viewModel;
        // getSecondaryApi is called on the instance, unlike the setters, which reach the primary
        // API through a static accessor.
        previewViewModel.getSecondaryApi().getAllPhotos(new Function1() {
            @Override
            public Object invoke(Object obj2) {
                ApiResult apiResult = (ApiResult) obj2;
                Intrinsics.checkNotNullParameter(apiResult, "response");
                // Only a success is handled; every other ApiResult falls through to return Unit
                // without any signal.
                if (apiResult instanceof ApiResult.Success) {
                    Function1 function1 = onResult;
                    if (function1 != null) {
                        function1.invoke(((ApiResult.Success) apiResult).body);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    public GetAllPhotoPresetPollingContinuation(PreviewViewModel previewViewModel, Function1<? super Response.PhotoPresets, Unit> function1, Continuation<? super GetAllPhotoPresetPollingContinuation> continuation) {
        // The arity 2 matches invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.onResult = (Function1<Response.PhotoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured view model and callback onto the new continuation; the first
        // argument is unused.
        return (Continuation<Unit>) (Continuation) new GetAllPhotoPresetPollingContinuation(viewModel, onResult, (Continuation<? super GetAllPhotoPresetPollingContinuation>) continuation);
    }
}
