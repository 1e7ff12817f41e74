/*
 * Finishes MainActivity when invoked and then returns lb.h_2.a. It takes no argument and does
 * nothing else.
 */
package app.ui;

import com.pritabex.camy.MainActivity;

public final class MainFinishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainFinishAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
