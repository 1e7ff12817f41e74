/*
 * The body of FlowViewModel's flow: runs the suspending fetch of FetchRemoteConfigCoroutine.kt on
 * the flow's collector.
 */
package app.remoteconfig2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class FetchRemoteConfigCoroutine implements Function2<FlowCollector<? super FetchResult>, Continuation<? super Unit>, Object> {

    public FetchRemoteConfigCoroutine(Continuation<?> completion) {
    }

    @Override
    public Object invoke(FlowCollector<? super FetchResult> collector, Continuation<? super Unit> continuation) {
        return FetchRemoteConfigCoroutineKt.fetch((FlowCollector<FetchResult>) collector, continuation);
    }
}
