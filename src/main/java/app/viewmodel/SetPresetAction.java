/*
 * Sends a preset-number command through the view model's primary API and routes the reply three
 * ways. A success body goes to the optional callback. An API failure or a thrown error is
 * published to the view model's error stream. onDone runs last, after whichever branch was taken.
 * invoke copies the action onto a new continuation and runs invokeSuspend at once. Because the
 * send is asynchronous, invokeSuspend returns Unit before the reply arrives. No loading flag is
 * raised here, unlike the tracking and settings actions.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.PresetNumberParam;
import com.pritabex.camy.api.Response.Command;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Sends the preset number; errors are published to the view model, onDone runs after any response.
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setPreset$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetPresetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The id is wrapped in a PresetNumberParam at send time, with no range check here.
    public final int presetId;
    public final PreviewViewModel viewModel;
    public final Function1<Command, Unit> callback;
    public final Function0<Unit> onDone;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is ignored, and the copy runs synchronously on the calling thread.
        SetPresetAction create = new SetPresetAction(presetId, viewModel, callback, onDone, (Continuation) continuation);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke always passes Unit, so this check never throws on that path.
        ResultKt.throwOnFailure(obj);
        PresetNumberParam presetNumber = new PresetNumberParam(presetId);
        PreviewViewModel.getPrimaryApi(viewModel).setParameter(presetNumber, response -> {
            // Only the three listed response types are handled; any other type reaches onDone with
            // nothing reported.
            if (response instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) response).body);
                }
            } else if (response instanceof ApiResult.Failure) {
                // The failure's code is wrapped in an API error, together with the literal false
                // and 2 arguments, and published to the view model.
                viewModel.errorLiveData.setValue(
                        new Event<>(
                                new PreviewError.ApiError(
                                        new CamyApiError(((ApiResult.Failure) response).code),
                                        false,
                                        2
                                )
                        )
                );
            } else if (response instanceof ApiResult.ThrowableResult) {
                // The throwable is kept inside the connection error so that observers can inspect
                // its cause.
                viewModel.errorLiveData.setValue(
                        new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
            }
            // onDone runs after the callback or the error post, so an error is already published
            // when it fires. If the success callback throws, onDone is never reached.
            if (onDone != null) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public SetPresetAction(int presetId, PreviewViewModel viewModel, Function1<? super Command, Unit> callback,
            Function0<Unit> onDone, Continuation<? super SetPresetAction> completion) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, (Continuation) completion);
        this.presetId = presetId;
        this.viewModel = viewModel;
        this.callback = (Function1<Command, Unit>) callback;
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // obj is unused; only the completion differs from this instance.
        SetPresetAction value = new SetPresetAction(presetId, viewModel, callback, onDone, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) value;
    }
}
