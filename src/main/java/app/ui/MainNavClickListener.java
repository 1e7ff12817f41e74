/*
 * Click handler for two navigation entries chosen by mode. Mode 0 opens ConnectionGuideActivity.
 * Every other mode opens LiveStreamSelectActivity and then calls b on the main drawer layout. Only
 * the second path touches the binding, so mode 0 works even before the main binding is set.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import databinding.MainBinding;

import com.pritabex.camy.ConnectionGuideActivity;
import com.pritabex.camy.LiveStreamSelectActivity;
import com.pritabex.camy.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 연결 가이드 또는 라이브 스트림 선택 화면으로 이동하는 클릭 리스너입니다.
 */
public final class MainNavClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = activity;
                int i = MainActivity.NO_ARG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, ConnectionGuideActivity.class));
                break;
            default:
                MainActivity mainActivity2 = activity;
                int i2 = MainActivity.NO_ARG;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The live stream screen is started before binding is checked, so an unset binding
                // throws after the new activity has already been requested.
                mainActivity2.startActivity(new Intent(mainActivity2, LiveStreamSelectActivity.class));
                MainBinding mainBinding = mainActivity2.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding.drawerLayout.closeDrawer(8388611);
                break;
        }
    }
}
