/*
 * Builds a success dialog whose three text lines always start empty and hidden. onCreateDialog
 * inflates the layout, null-checks a bottom ConstraintLayout, an image and three text views, and
 * stores them in binding. onCreateView then clears and hides the text views. Unlike the progress
 * dialog, it uses the builder's default theme and can be cancelled by an outside touch. Its p0
 * calls q0 without clearing any state.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import databinding.SuccessDialogBinding;

public final class SuccessDialogFragment extends DialogFragment {

    /**
     * Null until onCreateDialog succeeds; onCreateView dereferences it without a check, so
     * onCreateDialog must run first.
     */
    public SuccessDialogBinding binding;

    public SuccessDialogFragment() {
        setCancelable(false);
    }

    /**
     * Empties the view's text and hides it, using the same visibility value that setTextOrHide
     * uses for missing text.
     */
    public final void clearAndHide(String it, TextView view) {
        view.setText((CharSequence) null);
        view.setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so all three text lines are hidden each time the view is
        // created.
        clearAndHide(null, binding.mainText1);
        clearAndHide(null, binding.mainText2);
        clearAndHide(null, binding.subText);
        return binding.root;
    }

    @Override
    public void dismiss() {
        // An IllegalStateException from q0 is swallowed, so p0 never throws it.
        try {
            super.dismiss();
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        View view = LayoutInflater.from(activity)
                .inflate(com.pritabex.camy.R.layout.dialog_custom_progress_success, null, false);
        // Binds the layout's views; the id of the first missing one is reported.
        int missingId = com.pritabex.camy.R.id.cl_progress_bottom_text;
        // missingId is moved to each id before its lookup, so the first null result leaves that id
        // for the exception below.
        ConstraintLayout bottomLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.cl_progress_bottom_text);
        if (bottomLayout != null) {
            missingId = com.pritabex.camy.R.id.pb_progress;
            ImageView progressImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.pb_progress);
            if (progressImage != null) {
                missingId = com.pritabex.camy.R.id.tv_progress_main_text1;
                TextView mainView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_main_text1);
                if (mainView1 != null) {
                    missingId = com.pritabex.camy.R.id.tv_progress_main_text2;
                    TextView mainView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_main_text2);
                    if (mainView2 != null) {
                        missingId = com.pritabex.camy.R.id.tv_progress_sub_text;
                        TextView subView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_sub_text);
                        if (subView != null) {
                            // The root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            this.binding = new SuccessDialogBinding((ConstraintLayout) view, bottomLayout, progressImage,
                                    mainView1, mainView2, subView);
                            // There is no style argument, unlike ProgressDialogFragment, so the
                            // builder's default dialog theme for the activity applies.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setView(this.binding.root);
                            Dialog dialog = builder.create();
                            Window window = dialog.getWindow();
                            // Same window settings as the progress dialog, skipped when getWindow
                            // returns null.
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                window.setLayout(-1, -1);
                                window.setGravity(17);
                            }
                            // Touches outside the dialog cancel it, unlike the progress dialog.
                            dialog.setCanceledOnTouchOutside(true);
                            return dialog;
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. For example, a missing second main text view puts
        // tv_progress_main_text2's resource name after the prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns without calling super.v0 when manager.I(tag) is non-null, and swallows any
        // IllegalStateException from super.v0.
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException unused) {
        }
    }
}
