/*
 * Exposes a cold flow of remote-config fetch results; each collection runs a new
 * FetchRemoteConfigCoroutine body.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import app.remoteconfig2.FetchRemoteConfigCoroutine;
import app.remoteconfig2.FetchResult;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class FlowViewModel extends ViewModel {
    public final Flow<FetchResult> observeItems() {
        return FlowKt.flow(new FetchRemoteConfigCoroutine(null));
    }
}
