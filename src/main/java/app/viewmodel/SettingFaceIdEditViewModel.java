/*
 * Holds the state for face-ID editing: an API client kept in a Lazy built from ApiClientFactory,
 * plus loading and error flows written by the delete flow.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.LazyKt;
import app.preset.PreviewError;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingFaceIdEditViewModel extends ViewModel {
    public final Lazy api = LazyKt.lazy(ApiClientFactory.INSTANCE);
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    /**
     * Starts as null, meaning no error; DeleteFaceIdCallback stores the latest PreviewError here.
     */
    public final MutableStateFlow<PreviewError> error = StateFlowKt.MutableStateFlow(null);

    /**
     * Asks the camera to delete the face-ID slot (for example "H2"); the body is
     * DeleteFaceIdContinuation.
     */
    public final Job deleteFaceId(String faceId, Function1<? super Response.Command, Unit> onResult) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DeleteFaceIdContinuation(this, faceId, onResult, null));
    }
}
