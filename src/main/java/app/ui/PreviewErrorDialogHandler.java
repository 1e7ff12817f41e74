/*
 * Turns a preview error into an overlay dialog, and a null error is ignored. A finishing error
 * first resets the view model and mutes the player, and a connection error prints its cause. If
 * the error's tag is in the ignored_dialogs preference set, the dismiss handler runs at once and
 * no dialog appears. Otherwise a message is chosen by error type, a priority is set, and
 * showDialog gets an IgnoreDialogCallback wrapping the dismiss handler.
 */
package app.ui;

import android.content.Context;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.preview.listeners.IgnoreDialogCallback;
import app.preset.PreviewError;
import kotlin.jvm.internal.Lambda;
import app.util.PreferenceHelper;

public final class PreviewErrorDialogHandler extends Lambda implements Function1 {

    public final PreviewActivity activity;

    public PreviewErrorDialogHandler(PreviewActivity previewActivity) {
        super(1);
        activity = previewActivity;
    }

    @Override
    public Object invoke(Object obj) {
        PreviewError previewError = (PreviewError) obj;
        if (previewError != null) {
            PreviewActivity previewActivity = activity;
            if (previewError.isFinish()) {
                int noopSlot = PreviewActivity.noopSlot;
                previewActivity.getViewModel().cancelAllPolling();
                previewActivity.getPlayerView().resume(true);
            }
            if (previewError instanceof PreviewError.ConnectionError) {
                ((PreviewError.ConnectionError) previewError).cause.printStackTrace();
            }
            int noopSlot = PreviewActivity.noopSlot;
            PreviewOverlayLayout previewOverlayLayout = previewActivity.getOverlayLayout();
            // Built before the ignore check because both paths use it: it is called directly when
            // the error is ignored, or handed to the dialog callback otherwise.
            PreviewDismissHandler dismissHandler = new PreviewDismissHandler(previewError, previewActivity);
            int noPriority = PreviewOverlayLayout.NO_PRIORITY;
            String str = previewError.tag;
            // The ignore set is read from preferences for each error. An ignored finishing error
            // still closes the activity through the handler.
            if (PreferenceHelper.getStringSet(previewOverlayLayout.getContext(), "ignored_dialogs").contains(str)) {
                dismissHandler.invoke(Boolean.TRUE);
            } else {
                Context context = previewOverlayLayout.getContext();
                int priority = 1;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String message = null;
                if (previewError instanceof PreviewError.ApiError) {
                    // API errors supply their own text through the error's getMessage with the
                    // context.
                    message = ((PreviewError.ApiError) previewError).error.describe(context);
                } else if (previewError instanceof PreviewError.ConnectionError) {
                    message = context.getString(R.string.common_error_message_connection);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026error_message_connection)");
                } else if (Intrinsics.areEqual(previewError, PreviewError.UsbModeError.INSTANCE)) {
                    String usbTemplate = context.getString(R.string.common_error_message_usb_mode);
                    Intrinsics.checkNotNullExpressionValue(usbTemplate, "context.getString(R.stri\u2026n_error_message_usb_mode)");
                    // The USB, album and calibration messages each pass the app title and their
                    // template to o_2.c to form the message.
                    message = String.format(usbTemplate, java.util.Arrays.copyOf(new Object[]{context.getString(R.string.app_title)}, 1));
                } else if (Intrinsics.areEqual(previewError, PreviewError.AlbumLoadingError.INSTANCE)) {
                    String albumTemplate = context.getString(R.string.common_error_message_album_loading);
                    Intrinsics.checkNotNullExpressionValue(albumTemplate, "context.getString(R.stri\u2026or_message_album_loading)");
                    message = String.format(albumTemplate, java.util.Arrays.copyOf(new Object[]{context.getString(R.string.app_title)}, 1));
                } else if (Intrinsics.areEqual(previewError, PreviewError.CalibrationError.INSTANCE)) {
                    String calibrationTemplate = context.getString(R.string.common_error_message_gimbal_calibration);
                    Intrinsics.checkNotNullExpressionValue(calibrationTemplate, "context.getString(R.stri\u2026ssage_gimbal_calibration)");
                    message = String.format(calibrationTemplate, java.util.Arrays.copyOf(new Object[]{context.getString(R.string.app_title)}, 1));
                } else if (Intrinsics.areEqual(previewError, PreviewError.NotPreviewScreenError.INSTANCE)) {
                    message = context.getString(R.string.common_error_message_device_connection);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026essage_device_connection)");
                } else if (Intrinsics.areEqual(previewError, PreviewError.TrackingUnavailableError.INSTANCE)) {
                    message = context.getString(R.string.common_error_message_tracking_unavailable);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026age_tracking_unavailable)");
                } else {
                    // Any other PreviewError kind ends here, so a new kind needs its own branch.
                    throw new NoWhenBranchMatchedException();
                }
                // True only for the tracking-unavailable error; it becomes the third showDialog
                // argument.
                boolean isTracking = previewError instanceof PreviewError.TrackingUnavailableError;
                // Finishing errors keep priority 1 and others get 3. For example, a connection
                // error whose isFinish is false is shown with priority 3.
                if (!previewError.isFinish()) {
                    priority = 3;
                }
                // The IgnoreDialogCallback receives the layout, the error and the dismiss handler.
                PreviewOverlayLayout.showDialog$default(previewOverlayLayout, null, message, isTracking, null, null, priority, null, null, null, null, new IgnoreDialogCallback(previewOverlayLayout, previewError, dismissHandler), 25);
            }
        }
        return Unit.INSTANCE;
    }
}
