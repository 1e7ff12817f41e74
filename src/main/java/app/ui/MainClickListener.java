/*
 * Click handler for two main-screen actions chosen by mode. Mode 0 starts the camera connection
 * through connectToCamy. Every other mode opens ConnectionGuideActivity and then calls b on the
 * navigation drawer.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import databinding.MainBinding;

import com.pritabex.camy.ConnectionGuideActivity;
import com.pritabex.camy.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 메인 화면에서 기기 연결을 시작하거나 연결 가이드 화면으로 이동합니다.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int mode) {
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
                mainActivity.connectToCamy();
                break;
            default:
                MainActivity mainActivity2 = activity;
                int i2 = MainActivity.NO_ARG;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The guide screen is started first and the main binding is read only afterwards.
                // If binding was never set, the guide activity has already been requested when the
                // exception is thrown.
                mainActivity2.startActivity(new Intent(mainActivity2, ConnectionGuideActivity.class));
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
