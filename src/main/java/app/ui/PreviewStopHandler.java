/*
 * Responds to the preview stream stopping. It shows the stopped overlay and calls `play2(false)`
 * on the RTSP player, if one is present. The argument is cast to `Boolean` but its value does not
 * change what happens.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.widget.RtspPlayerView;

import databinding.PreviewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Handles preview stopped event in PreviewActivity
public final class PreviewStopHandler extends Lambda implements Function1 {
    public final PreviewActivity activity;

    public PreviewStopHandler(PreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object stopped) {
        Boolean value = (Boolean) stopped;
        PreviewBinding binding = activity.binding;
        if (binding != null) {
            // The overlay is shown even when there is no player view to update.
            binding.stoppedOverlay.setVisibility(View.VISIBLE);
            RtspPlayerView rtspPlayerView = activity.getPlayerView().player;
            if (rtspPlayerView != null) {
                int defaultState = RtspPlayerView.INITIAL_VALUE;
                // A null `rtspPlayerView` is skipped, so the handler also works before a player
                // has been created.
                rtspPlayerView.play2(false);
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
