/*
 * Checks the model reported in a settings response. When the model names a different device, it
 * shows a dialog on the preview overlay and passes the dialog a PreviewCloseCallback that shuts
 * the preview down.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class PreviewFirmwareCheckCallback extends Lambda implements Function1 {

  public final PreviewActivity activity;

  public PreviewFirmwareCheckCallback(PreviewActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object arg1) {
    invoke((Response.Settings) arg1);
    return Unit.INSTANCE;
  }

  public final void invoke(Response.Settings it) {
    Intrinsics.checkNotNullParameter(it, "settings");
    // An empty model is not treated as a mismatch: "snapg" or "" shows nothing, while any other
    // non-empty name shows the dialog.
    boolean mismatch = !Intrinsics.areEqual(it.info.model, "snapg") && it.info.model.length() > 0;
    if (mismatch) {
      String string = this.activity.getString(R.string.common_error_message_different_fw);
      Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.\u2026ror_message_different_fw)");
      // The error text is a format string filled with the app title as its single argument.
      String string2 = String.format(string, Arrays.copyOf(new Object[]{this.activity.getString(R.string.app_title)}, 1));
      Intrinsics.checkNotNullExpressionValue(string2, "format(format, *args)");
      PreviewOverlayLayout.showDialog$default(this.activity.getOverlayLayout(), null, string2, false, null, null, 0, null, new PreviewCloseCallback(this.activity), null, null, null, 1917);
    }
  }

}
