/*
 * Turns the ApiResult of a status request into either a call to an optional Status2 callback or a
 * connection-error event on the view model's errorLiveData.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.Response;
import app.preset.PreviewError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusCallback extends Lambda implements Function1 {
    public final Function1<Response.Status2, Unit> callback;
    public final PreviewViewModel viewModel;

    public StatusCallback(Function1<? super Response.Status2, Unit> function1, PreviewViewModel previewViewModel) {
        super(1);
        this.callback = (Function1<Response.Status2, Unit>) function1;
        this.viewModel = previewViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        this.invoke((ApiResult) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ApiResult response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A success body goes to the callback when there is one. With a null callback the result
        // is dropped.
        if (response instanceof ApiResult.Success) {
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(((ApiResult.Success) response).body);
                return;
            }
            return;
        }
        // Only thrown errors raise an event. A Failure result reaches neither the callback nor
        // errorLiveData, and loadingState is not changed here.
        if (response instanceof ApiResult.ThrowableResult) {
            this.viewModel.errorLiveData.setValue(new Event<>(new PreviewError.ConnectionError(((ApiResult.ThrowableResult) response).throwable)));
        }
    }
}
