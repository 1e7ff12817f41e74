/*
 * Holds the state for face-ID editing: an API client kept in a Lazy built from ApiClientFactory,
 * plus loading and error flows written by the delete flow.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import app.error.ErrorMapper;
import app.preset.PreviewError;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingFaceIdEditViewModel extends ViewModel {
    public final Lazy api = ErrorMapper.lazy(ApiClientFactory.INSTANCE);
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    /**
     * Starts as null, meaning no error; DeleteFaceIdCallback stores the latest PreviewError here.
     */
    public final MutableStateFlow<PreviewError> error = StateFlowKt.MutableStateFlow(null);
}
