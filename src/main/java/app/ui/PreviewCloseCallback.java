/*
 * Shuts down the preview screen when invoked with a view, which it ignores: it cancels all polling
 * on the view model, stops the player with true, and finishes the activity.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewCloseCallback extends Lambda implements Function1 {

  public final PreviewActivity activity;

  public PreviewCloseCallback(PreviewActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object arg1) {
    invoke((View) arg1);
    return Unit.INSTANCE;
  }

  public final void invoke(View view) {
    PreviewActivity activity = this.activity;
    int i = PreviewActivity.noopSlot;
    // Polling is stopped before the player and the activity are shut down.
    activity.getViewModel().cancelAllPolling();
    this.activity.getPlayerView().resume(true);
    this.activity.finish();
  }

}
