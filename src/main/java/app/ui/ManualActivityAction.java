/*
 * Takes a number, narrows it to an int and posts a DelayedPickerUpdate for the manual activity
 * onto that activity's UI thread.
 */
package app.ui;

import com.pritabex.camy.ManualActivity;

import app.gallery2.DelayedPickerUpdate;

public final class ManualActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ManualActivity activity;

    public ManualActivityAction(ManualActivity manualActivity) {
        super(1);
        this.activity = manualActivity;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Number argument fails here with ClassCastException, and a value such as 3.7 is
        // truncated to 3.
        int intValue = ((Number) p1).intValue();
        ManualActivity manualActivity = this.activity;
        // runOnUiThread runs the update at once when called on the UI thread and queues it
        // otherwise.
        manualActivity.runOnUiThread(new DelayedPickerUpdate(manualActivity, intValue, 2));
        return kotlin.Unit.INSTANCE;
    }
}
