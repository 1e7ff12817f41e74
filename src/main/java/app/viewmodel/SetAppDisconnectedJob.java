/*
 * Coroutine body that reads the device's current IP through DimensionUtil.getIp on the
 * repository's context and disconnects the view model's videoApi only when that address matches a
 * fixed prefix; for any other address it does nothing. create builds a fresh job bound to the
 * given continuation and invoke runs it at once, so each launch gets its own instance.
 */
package app.viewmodel;

import app.util.DimensionUtil;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.MainViewModel$setAppDisconnected$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetAppDisconnectedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public SetAppDisconnectedJob(MainViewModel mainViewModel, Continuation<? super SetAppDisconnectedJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetAppDisconnectedJob(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SetAppDisconnectedJob) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in on resumption carries a failure, before any work is
        // done.
        ResultKt.throwOnFailure(result);
        String ip = DimensionUtil.getIp(this.viewModel.repository.context);
        // A null address throws here, so the prefix check never sees null.
        Intrinsics.checkNotNullExpressionValue(ip, "getIP(context)");
        // Only drop the video link while still on the camera's own network
        if (StringsKt.startsWith(ip, "192.168.42.", false)) {
            this.viewModel.getVideoApi().exitFullScreen();
        }
        return Unit.INSTANCE;
    }
}
