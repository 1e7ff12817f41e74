/*
 * Builds and controls a modal progress dialog with main, sub, percent and count text lines.
 * onCreateDialog inflates the layout, null-checks each required view and stores them in binding.
 * onCreateView then copies the four stored text fields into their views and hides any whose text
 * is null or empty. The setters always store the text but touch the views only when t0 is
 * non-null, so text set before the dialog exists is applied once its view is created. p0 clears
 * all four texts before calling q0, and the v0 override returns early when manager.I(tag) is
 * non-null.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import databinding.ProgressDialogBinding;

public final class ProgressDialogFragment extends DialogFragment {

    /**
     * Null until onCreateDialog succeeds; onCreateView dereferences it without a check, so it
     * depends on onCreateDialog having run first.
     */
    public ProgressDialogBinding binding;

    /**
     * Each of the four text fields holds the last value passed to its setter; onCreateView reads
     * them, so text set before the views exist is not lost.
     */
    public String countText;

    public String mainText;

    public String percentText;

    public String subText;

    /** The bar's fill, 0 to 100, kept like the texts until the views exist. */
    public int progress;

    public ProgressDialogFragment() {
        setCancelable(false);
    }

    // Shows the text, or hides the view when there is none.
    public final void setTextOrHide(String it, TextView view) {
        view.setText(it);
        // Null and empty both hide: setTextOrHide("", v) sets empty text and hides v, while "42%"
        // shows it. The text is set first, so a hidden view still holds the latest value.
        view.setVisibility(it == null || it.length() == 0 ? 8 : 0);
    }

    public final void show(FragmentActivity activity) {
        // The tag is the activity's simple class name, so every show from the same activity class
        // passes the same tag to the v0 override below.
        String simpleName = activity.getClass().getSimpleName();
        FragmentManager manager = activity.getSupportFragmentManager();
        show(manager, simpleName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reapplies every stored text, so a recreated view matches the latest setter calls.
        setTextOrHide(mainText, (TextView) binding.mainText);
        setTextOrHide(subText, (TextView) binding.subText);
        setTextOrHide(percentText, (TextView) binding.percentText);
        setTextOrHide(countText, (TextView) binding.countText);
        binding.progressBar.setProgress(progress);
        return binding.root;
    }

    @Override
    public void dismiss() {
        // Going through the setters resets both the stored fields and, when t0 is non-null, the
        // visible views, so a later reuse starts with no text.
        setMainText(null);
        setSubText(null);
        setPercentText(null);
        setCountText(null);
        setProgress(0);
        // An IllegalStateException from q0 is swallowed, so p0 never propagates it; the texts are
        // already cleared either way.
        try {
            super.dismiss();
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        View view = LayoutInflater.from(activity)
                .inflate(com.pritabex.camy.R.layout.dialog_custom_progress, null, false);
        // Binds the layout's views; the id of the first missing one is reported.
        int missingId = com.pritabex.camy.R.id.pb_progress;
        // missingId is set just before each lookup and every result is null-checked before the
        // next one, so the first null leaves its own id in missingId.
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.pb_progress);
        if (progressBar != null) {
            missingId = com.pritabex.camy.R.id.tv_progress_count;
            TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_count);
            if (countView != null) {
                missingId = com.pritabex.camy.R.id.tv_progress_main_text1;
                TextView mainView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_main_text1);
                if (mainView != null) {
                    missingId = com.pritabex.camy.R.id.tv_progress_percent;
                    TextView percentView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_percent);
                    if (percentView != null) {
                        missingId = com.pritabex.camy.R.id.tv_progress_sub_text;
                        TextView subView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.pritabex.camy.R.id.tv_progress_sub_text);
                        if (subView != null) {
                            // The inflated root is cast to ConstraintLayout, so a layout with a
                            // different root type fails here with ClassCastException.
                            this.binding = new ProgressDialogBinding((ConstraintLayout) view, progressBar, countView,
                                    mainView, percentView, subView);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                                    com.pritabex.camy.R.style.AppTheme_ProgressDialog);
                            builder.setView(this.binding.root);
                            Dialog dialog = builder.create();
                            // Window settings are applied only when getWindow returns non-null;
                            // otherwise the dialog is returned without them.
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                window.setLayout(-1, -1);
                                window.setGravity(17);
                            }
                            // Unlike the success dialog, touches outside this dialog do not cancel
                            // it.
                            dialog.setCanceledOnTouchOutside(false);
                            return dialog;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the count view is missing,
        // missingId is tv_progress_count and the message is the prefix followed by that id's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A non-null manager.I(tag) result makes this return without calling super.v0, so a
        // repeated show with the same tag does nothing further.
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        // An IllegalStateException from super.v0 is swallowed, so callers of show and v0 never see
        // it.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException unused) {
        }
    }

    public final void setCountText(final String str) {
        this.countText = str;
        // When t0 is null only the field is updated, and onCreateView applies it later; otherwise
        // the count view is updated at once.
        if (getDialog() == null) {
            return;
        }
        setTextOrHide(str, (TextView) binding.countText);
    }

    public final void setMainText(final String str) {
        this.mainText = str;
        // Same store-then-update pattern as setCountText, for the main text view.
        if (getDialog() == null) {
            return;
        }
        setTextOrHide(str, (TextView) binding.mainText);
    }

    public final void setPercentText(final String str) {
        this.percentText = str;
        // Same pattern, for the percent text view.
        if (getDialog() == null) {
            return;
        }
        setTextOrHide(str, (TextView) binding.percentText);
    }

    public final void setProgress(final int percent) {
        this.progress = percent;
        if (getDialog() == null) {
            return;
        }
        binding.progressBar.setProgress(percent);
    }

    public final void setSubText(final String str) {
        this.subText = str;
        // Same pattern, for the sub text view.
        if (getDialog() == null) {
            return;
        }
        setTextOrHide(str, (TextView) binding.subText);
    }
}
