/*
 * Base for the app's dialog fragments. It holds the view binding and the CustomDialogObj that
 * configures the content. Subclasses pass clicks to clickListener, and dismissListener runs after
 * every dismissal, whatever caused it.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {
    public MessageListener viewBinding;
    public CustomDialogObj dialogData;
    public ProgressListener clickListener;
    public CompletionListener dismissListener;


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is read once into a local, so the null check and the call always see the
        // same object.
        CompletionListener completionListener = dismissListener;
        if (completionListener != null) {
            completionListener.onComplete(this);
        }
    }

    public final void setClickListener(ProgressListener progressListener) {
        clickListener = progressListener;
    }
}
