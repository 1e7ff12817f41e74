/*
 * Applies a motion time-lapse response to the preview screen: the motion layout gets the data, the
 * activity enters motion mode, and the motion button is marked selected.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import databinding.PreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewMotionCallback extends Lambda implements Function1 {

  public final PreviewActivity activity;

  public PreviewMotionCallback(PreviewActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object arg1) {
    invoke((Response.MotionTimeLapse) arg1);
    return Unit.INSTANCE;
  }

  public final void invoke(Response.MotionTimeLapse motion) {
    // A null response fails here before any view is touched.
    Intrinsics.checkNotNullParameter(motion, "motion");
    PreviewActivity activity = this.activity;
    int i = PreviewActivity.noopSlot;
    activity.getMotionLayout().setMotion(motion);
    this.activity.enterMotionMode();
    PreviewBinding binding = this.activity.binding;
    // If binding is uninitialized, the layout and mode have already changed when
    // UninitializedPropertyAccessException is thrown, and the button stays unselected.
    if (binding != null) {
      binding.ivTopMenuMotion.setSelected(true);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

}
