/*
 * Coroutine body that deletes one face ID on the camera through a SettingFaceIdEditViewModel. It
 * raises loading and wraps faceId in a FaceIdDelete request. It passes that request to the view
 * model's CameraApi through setParameter, with a DeleteFaceIdCallback that lowers loading and
 * reports the result. invoke and create copy the view model, faceId and onResult into a new
 * instance, and the body never suspends.
 */
package app.viewmodel;

import com.pritabex.camy.api.CamyApiClient;
import com.pritabex.camy.api.FaceIdDelete;
import com.pritabex.camy.api.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pritabex.camy.viewmodel.SettingFaceIdEditViewModel$deleteFaceId$1", f = "SettingFaceIdEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFaceIdContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    
    public final SettingFaceIdEditViewModel viewModel;
    // Sent as given; a null or empty value is not checked here.
    public final String faceId;
    public final Function1<Response.Command, Unit> onResult;

public DeleteFaceIdContinuation(SettingFaceIdEditViewModel viewModel, String faceId, Function1<? super Response.Command, Unit> onResult, Continuation<? super DeleteFaceIdContinuation> continuation) {super(2, (Continuation) continuation);this.viewModel = viewModel;this.faceId = faceId;this.onResult = (Function1<Response.Command, Unit>) onResult;}

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        DeleteFaceIdContinuation lambda = new DeleteFaceIdContinuation(viewModel, faceId, onResult, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFaceIdContinuation(viewModel, faceId, onResult, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before loading is raised or any request is sent.
        ResultKt.throwOnFailure(obj);
        // Raised before the request; DeleteFaceIdCallback clears it whatever the outcome.
        viewModel.loading.setValue(Boolean.valueOf(true));
        // The request goes to the CameraApi held in the view model's api Lazy, whose value
        // ApiClientFactory supplies.
        FaceIdDelete request = new FaceIdDelete(faceId);
        ((CamyApiClient) viewModel.api.getValue()).setParameter(request, new DeleteFaceIdCallback(viewModel, onResult));
        return Unit.INSTANCE;
    }
}
