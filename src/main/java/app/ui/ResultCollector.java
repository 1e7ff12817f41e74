/*
 * Collects a flow of `DownloadState` values and forwards them to two optional callbacks.
 * `Progress` states deliver their percentage to the integer callback. `Completed` states deliver
 * their success flag to the boolean callback. Any other state, or a missing callback, is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

import com.pritabex.camy.api.DownloadState;

public final class ResultCollector<T> implements FlowCollector {
    /**
     * Receives the progress percentage; may be null.
     */
    public final Function1<Integer, Unit> onIntResult;
    /**
     * Receives the completion success flag; may be null.
     */
    public final Function1<Boolean, Unit> onBoolResult;

    public ResultCollector(Function1<? super Integer, Unit> onProgress, Function1<? super Boolean, Unit> onComplete) {
        this.onIntResult = (Function1<Integer, Unit>) onProgress;
        this.onBoolResult = (Function1<Boolean, Unit>) onComplete;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        DownloadState downloadState = (DownloadState) obj;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Exactly one branch runs per state, checked in order: `Progress` first, then `Completed`.
        boolean isProgress = downloadState instanceof DownloadState.Progress;
        Object result = null;
        if (isProgress) {
            Function1<Integer, Unit> progressCallback = this.onIntResult;
            if (progressCallback != null) {
                int percentage = ((DownloadState.Progress) downloadState).percentage;
                progressCallback.invoke(Integer.valueOf(percentage));
                result = Unit.INSTANCE;
            }
            // The callbacks are plain synchronous functions and `result` only ever holds `Unit` or
            // null, so `emit` never suspends and always finishes with `Unit`.
            if (result == suspended) {
                return result;
            }
        } else if (downloadState instanceof DownloadState.Completed) {
            Function1<Boolean, Unit> completeCallback = this.onBoolResult;
            if (completeCallback != null) {
                completeCallback.invoke(((DownloadState.Completed) downloadState).isSuccess);
                result = Unit.INSTANCE;
            }
            if (result == suspended) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
