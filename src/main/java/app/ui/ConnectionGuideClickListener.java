/*
 * Starts ConnectionGuideActivity when the view is clicked. Two MainActivity references are kept.
 * activity is the Context given to the Intent, and mainActivity is the one that calls
 * startActivity. Passing the same instance for both works.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritabex.camy.ConnectionGuideActivity;
import com.pritabex.camy.MainActivity;

public final class ConnectionGuideClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MainActivity mainActivity;

    public ConnectionGuideClickListener(MainActivity activity, MainActivity mainActivity) {
        this.activity = activity;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Activity mainActivity = this.mainActivity;
        int i10 = MainActivity.NO_ARG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.startActivity(new Intent(activity, ConnectionGuideActivity.class));
    }
}
