/*
 * Reacts to a change of the preview's audio input, and a null input is ignored. When the input is
 * enabled, the view model is reset and the player muted first. A message is then picked: connected
 * or disconnected text for an external mic, the prevent_overheating text for the internal mic. The
 * message is shown as an auto-hiding overlay dialog.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.preset.AudioInput;
import kotlin.jvm.internal.Lambda;

public final class PreviewMicStateHandler extends Lambda implements Function1 {

    public final PreviewActivity activity;

    public PreviewMicStateHandler(PreviewActivity previewActivity) {
        super(1);
        activity = previewActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String text;
        AudioInput audioInput = (AudioInput) obj;
        if (audioInput != null) {
            PreviewActivity previewActivity = activity;
            if (audioInput.enabled) {
                int noopSlot = PreviewActivity.noopSlot;
                previewActivity.getViewModel().cancelAllPolling();
                previewActivity.getPlayerView().resume(true);
            }
            int noopSlot = PreviewActivity.noopSlot;
            PreviewOverlayLayout overlayLayout = previewActivity.getOverlayLayout();
            if (audioInput instanceof AudioInput.ExternalMicrophone) {
                boolean isConnected = ((AudioInput.ExternalMicrophone) audioInput).isConnected;
                if (isConnected) {
                    text = previewActivity.getString(R.string.common_popup_external_mic_connected);
                } else {
                    text = previewActivity.getString(R.string.common_popup_external_mic_disconnected);
                }
                Intrinsics.checkNotNullExpressionValue(text, "{\n                when (\u2026          }\n            }");
            } else if (Intrinsics.areEqual(audioInput, AudioInput.InternalMicrophone.INSTANCE)) {
                text = previewActivity.getString(R.string.prevent_overheating);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.prevent_overheating)");
            } else {
                // Any other AudioInput subtype ends here, so a new subtype needs its own branch
                // above.
                throw new NoWhenBranchMatchedException();
            }
            boolean areEqual = Intrinsics.areEqual(audioInput, AudioInput.InternalMicrophone.INSTANCE);
            // The internal mic gets 3000 and an external mic gets 2000 as the auto-hide time
            // passed to showAutoHideDialog.
            long constTime = areEqual ? 3000L : 2000L;
            boolean enabled = audioInput.enabled;
            PreviewFinishCallback callback = null;
            // Enabled inputs get priority 2 and a PreviewFinishCallback; disabled ones get
            // priority 4 and no callback. For example, an enabled, connected external mic gives
            // the connected text, 2000, priority 2 and a callback.
            int priority = enabled ? 2 : 4;
            if (enabled) {
                callback = new PreviewFinishCallback(previewActivity);
            }
            PreviewOverlayLayout.showAutoHideDialog$default(overlayLayout, text, false, constTime, priority, callback, 2);
        }
        return Unit.INSTANCE;
    }
}
