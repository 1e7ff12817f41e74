/*
 * Handles two clicks on the main screen, chosen by the action code given at construction. Action 0
 * hides the connection message view. Any other value opens HeaderVideoSettingsActivity through
 * headerVideoSettingsLauncher, so the result returns to that launcher, and then calls b with
 * Gravity.START on the drawer layout.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.pritabex.camy.HeaderVideoSettingsActivity;
import com.pritabex.camy.MainActivity;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainHeaderClickListener implements View.OnClickListener {

  public final int action;

  public final MainActivity activity;

  public MainHeaderClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 8 is View.GONE, so the message also stops taking up layout space.
        activity.getConnectionMessageView().setVisibility(8);
        return;
      }
      default: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, HeaderVideoSettingsActivity.class);
        ActivityResultLauncher<Intent> launcher = activity.headerVideoSettingsLauncher;
        // An unset launcher throws before launching. An unset binding throws only after the
        // settings screen has been started, so the drawer call is skipped.
        if (launcher != null) {
          launcher.launch(intent, null);
          MainBinding binding = activity.binding;
          if (binding != null) {
            // Gravity.START
            int gravity = 8388611;
            binding.drawerLayout.closeDrawer(gravity);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("headerVideoSettingsLauncher");
          throw null;
        }
        return;
      }
    }
  }

}
