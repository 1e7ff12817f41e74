/*
 * Handles three drawer menu clicks on the main screen, chosen by the action code. Action 0 opens
 * ClauseInfoActivity, 1 only calls b with Gravity.START on the drawer layout, and any other value
 * opens FaqActivity. Both screen-opening branches also end with that drawer call.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pritabex.camy.ClauseInfoActivity;
import com.pritabex.camy.FaqActivity;
import com.pritabex.camy.MainActivity;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

  public final int action;

  public final MainActivity activity;

  public MainMenuClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    switch (action) {
      case 0: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // startActivity comes first, so the screen is started even if the binding turns out to be
        // uninitialized and the drawer call then throws.
        activity.startActivity(new Intent(activity, ClauseInfoActivity.class));
        MainBinding binding = activity.binding;
        if (binding != null) {
          // Gravity.START
          int gravity = 8388611;
          binding.drawerLayout.closeDrawer(gravity);
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      case 1: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // No screen is started here; the click only runs the drawer call.
        MainBinding binding = activity.binding;
        if (binding != null) {
          int gravity = 8388611;
          binding.drawerLayout.closeDrawer(gravity);
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Every code other than 0 and 1, such as 2 or 7, lands here and opens the FAQ screen.
      default: {
        MainActivity activity = this.activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, FaqActivity.class));
        MainBinding binding = activity.binding;
        if (binding != null) {
          int gravity = 8388611;
          binding.drawerLayout.closeDrawer(gravity);
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
  }

}
