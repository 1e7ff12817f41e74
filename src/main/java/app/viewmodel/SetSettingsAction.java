/*
 * Sends one settings item through the view model's primary API while the loading flag is shown.
 * The reply handler clears the flag before anything else. It then passes the returned settings to
 * the optional callback, or publishes an API failure or thrown error to the error stream. onDone
 * always runs last. invoke copies the action onto a new continuation and runs invokeSuspend
 * immediately, which registers the handler and returns Unit without waiting for the reply.
 */
package app.viewmodel;

import app.preset.PreviewError;
import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.Response.SettingItem;
import com.pritabex.camy.api.Response.Settings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Sends the settings while the loading state is shown; onDone runs after any response.
@DebugMetadata(c = "com.pritabex.camy.viewmodel.PreviewViewModel$setSettings$1", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    // A single SettingItem is sent, while the callback receives a full Settings body on success.
    public final SettingItem settings;
    public final Function1<Settings, Unit> callback;
    public final Function0<Unit> onDone;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is ignored, and invokeSuspend runs on the calling thread.
        SetSettingsAction create = new SetSettingsAction(viewModel, settings, callback, onDone, (Continuation) continuation);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This does not throw when reached through invoke, since that passes Unit.
        ResultKt.throwOnFailure(obj);
        // The flag is set before the request, so a reply that arrives immediately cannot leave it
        // stuck at true.
        viewModel.loadingState.setValue(Boolean.TRUE);
        PreviewViewModel.getPrimaryApi(viewModel).setSettings(settings, response -> {
            // The flag is cleared first, so it is reset for every response type, and it stays
            // reset even if the callback throws.
            viewModel.loadingState.setValue(Boolean.FALSE);
            if (response instanceof ApiResult.Success) {
                Function1 function = callback;
                if (function != null) {
                    function.invoke(((ApiResult.Success) response).body);
                }
            } else if (response instanceof ApiResult.Failure) {
                // The failure's code is wrapped in an API error with the literal false and 2
                // arguments, then published to the view model.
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
                // The throwable is published inside a connection error so that its cause is
                // preserved.
                viewModel.errorLiveData.setValue(
                        new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
            }
            // onDone runs after the result or error has been delivered. It is skipped only if the
            // success callback throws.
            if (onDone != null) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public SetSettingsAction(PreviewViewModel viewModel, SettingItem settings, Function1<? super Settings, Unit> callback,
            Function0<Unit> onDone, Continuation<? super SetSettingsAction> completion) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.settings = settings;
        this.callback = (Function1<Settings, Unit>) callback;
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // obj is ignored; all fields except the completion are copied.
        SetSettingsAction value = new SetSettingsAction(viewModel, settings, callback, onDone, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) value;
    }
}
