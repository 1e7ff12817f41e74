/*
 * Runs one coroutine step that fetches all video presets through the secondary API and passes them
 * to onResult. It leaves loadingState unchanged and posts no errors. Failure and throwable replies
 * are ignored, so callers only see successful replies. invokeSuspend registers the callback and
 * returns without suspending. invoke and create each create a fresh instance with the same view
 * model and callback.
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

@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$getAllVideoPresetPolling$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetAllVideoPresetPollingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreviewViewModel viewModel;
    // May be null; every reply is then discarded, including successful ones.
    public final Function1<Response.VideoPresets, Unit> onResult;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope is ignored; the copy is bound to the given continuation and run at once.
        GetAllVideoPresetPollingContinuation getAllVideoPresetPollingContinuation = new GetAllVideoPresetPollingContinuation(viewModel, onResult, continuation);
        Unit unit = Unit.INSTANCE;
        getAllVideoPresetPollingContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before any request goes out.
        ResultKt.throwOnFailure(obj);
        PreviewViewModel previewViewModel = viewModel;
        // getSecondaryApi is called on the instance, unlike the setters, which reach the primary
        // API through a static accessor.
        previewViewModel.getSecondaryApi().getAllVideos(new Function1() {
            @Override
            public Object invoke(Object obj2) {
                ApiResult apiResult = (ApiResult) obj2;
                Intrinsics.checkNotNullParameter(apiResult, "response");
                // Only a success is delivered; other ApiResult kinds return Unit with no signal at
                // all.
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

    public GetAllVideoPresetPollingContinuation(PreviewViewModel previewViewModel, Function1<? super Response.VideoPresets, Unit> function1, Continuation<? super GetAllVideoPresetPollingContinuation> continuation) {
        // The arity 2 matches invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.viewModel = previewViewModel;
        this.onResult = (Function1<Response.VideoPresets, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured values onto the new continuation; the first argument is unused.
        return (Continuation<Unit>) (Continuation) new GetAllVideoPresetPollingContinuation(viewModel, onResult, (Continuation<? super GetAllVideoPresetPollingContinuation>) continuation);
    }
}
