/*
 * Handles two drawer-related clicks on the main screen, chosen by the action code given at
 * construction. Action 0 passes the click to onMainButtonClick. Any other value opens
 * GalleryActivity through the activity's camyConnectionLauncher, so the result comes back to that
 * launcher, and then calls b with Gravity.START on the drawer layout.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.MainActivity;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainGalleryClickListener implements View.OnClickListener {

  public final int action;

  public final MainActivity activity;

  public MainGalleryClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    // Only 0 is told apart; every other action code takes the gallery branch.
    switch (action) {
      case 0: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.connectToCamy();
        return;
      }
      default: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, GalleryActivity.class);
        ActivityResultLauncher<Intent> camyConnectionLauncher = activity.camyConnectionLauncher;
        // If the launcher was never set, the lateinit check throws before anything is launched. A
        // missing binding throws only after the gallery has already been started.
        if (camyConnectionLauncher != null) {
          camyConnectionLauncher.launch(intent, null);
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
          Intrinsics.throwUninitializedPropertyAccessException("camyConnectionLauncher");
          throw null;
        }
        return;
      }
    }
  }

}
