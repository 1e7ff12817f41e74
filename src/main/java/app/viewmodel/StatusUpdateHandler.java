/*
 * Forwards each Response.Status2 it receives to the static PreviewViewModel.handleStatus for the
 * captured view model, so it can serve as a Function1 listener for status updates.
 */
package app.viewmodel;

import com.pritabex.camy.api.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusUpdateHandler extends Lambda implements Function1 {
    public final PreviewViewModel viewModel;

    public StatusUpdateHandler(PreviewViewModel previewViewModel) {
        super(1);
        this.viewModel = previewViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        this.invoke((Response.Status2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Response.Status2 status) {
        // A null status throws here, before handleStatus is reached.
        Intrinsics.checkNotNullParameter(status, "status");
        PreviewViewModel.handleStatus(this.viewModel, status);
    }
}
