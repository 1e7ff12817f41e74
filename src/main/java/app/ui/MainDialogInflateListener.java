/*
 * Runs when the main screen's tutorial ViewStub inflates. It looks up every required child of the
 * inflated layout, wraps them in a TutorialBinding, and attaches click listeners to the
 * do-not-show-again row and to the connect-camera, connection-guide and close texts. The lookups
 * run in a fixed order and the first missing view ends the chain, so no listener is attached
 * unless all the children exist. The close listener gets the binding and the inflated view, so it
 * can act on the whole tutorial.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import databinding.TutorialBinding;

import com.pritabex.camy.MainActivity;
import com.pritabex.camy.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 메인 화면 튜토리얼 다이얼로그가 인플레이트되는 시점에 하위 버튼들의 클릭 리스너를 연결합니다.
 */
public final class MainDialogInflateListener implements ViewStub.OnInflateListener {
    public final MainActivity activity;

    public MainDialogInflateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        MainActivity mainActivity = activity;
        int i = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        int i2 = R.id.cl_dialog;
        // i2 always holds the ID of the view being checked, so the exception at the end names the
        // first one not found. For example, if tv_close is absent, i2 is R.id.tv_close when the
        // chain breaks.
        ConstraintLayout cl_dialog = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_dialog);
        if (cl_dialog != null) {
            i2 = R.id.cl_do_not_show_again;
            ConstraintLayout cl_do_not_show_again = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_do_not_show_again);
            if (cl_do_not_show_again != null) {
                Guideline guideline_left = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_left);
                i2 = R.id.guideline_left;
                if (guideline_left != null) {
                    Guideline guideline_right = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_right);
                    i2 = R.id.guideline_right;
                    if (guideline_right != null) {
                        ImageView iv_do_not_show_again_checkbox = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_do_not_show_again_checkbox);
                        i2 = R.id.iv_do_not_show_again_checkbox;
                        if (iv_do_not_show_again_checkbox != null) {
                            TextView tv_close = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
                            i2 = R.id.tv_close;
                            if (tv_close != null) {
                                TextView tv_connect_camera = (TextView) ViewBindings.findChildViewById(view, R.id.tv_connect_camera);
                                i2 = R.id.tv_connect_camera;
                                if (tv_connect_camera != null) {
                                    TextView tv_connection_guide = (TextView) ViewBindings.findChildViewById(view, R.id.tv_connection_guide);
                                    i2 = R.id.tv_connection_guide;
                                    if (tv_connection_guide != null) {
                                        TextView tv_do_not_show_again_checkbox = (TextView) ViewBindings.findChildViewById(view, R.id.tv_do_not_show_again_checkbox);
                                        i2 = R.id.tv_do_not_show_again_checkbox;
                                        if (tv_do_not_show_again_checkbox != null) {
                                            TextView tv_main_tutorial = (TextView) ViewBindings.findChildViewById(view, R.id.tv_main_tutorial);
                                            i2 = R.id.tv_main_tutorial;
                                            if (tv_main_tutorial != null) {
                                                // The inflated root itself is cast to
                                                // ConstraintLayout, so the stub's layout must have a
                                                // ConstraintLayout root or this throws
                                                // ClassCastException. The guidelines, checkbox image
                                                // and label texts are looked up only to check the
                                                // layout and fill the binding; none of them gets a
                                                // listener here.
                                                TutorialBinding tutorialBinding = new TutorialBinding((ConstraintLayout) view, cl_dialog, cl_do_not_show_again, guideline_left, guideline_right, iv_do_not_show_again_checkbox, tv_close, tv_connect_camera, tv_connection_guide, tv_do_not_show_again_checkbox, tv_main_tutorial);
                                                cl_do_not_show_again.setOnClickListener(SelectionToggleListener.instance);
                                                tv_connect_camera.setOnClickListener(new MainClickListener2(mainActivity, 3));
                                                tv_connection_guide.setOnClickListener(new ConnectionGuideClickListener(mainActivity, mainActivity));
                                                // The binding is built before any listener is
                                                // attached because TutorialDismissClickListener
                                                // receives it along with the root view.
                                                tv_close.setOnClickListener(new TutorialDismissClickListener(tutorialBinding, mainActivity, mainActivity, view));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
