/*
 * Runs p0 on every click and callback only for code 2. Unlike the listeners that check the tag, it
 * does not check which dialog sent the click.
 */
package app.dialog;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements ProgressListener {
    public final Function0<Unit> callback;

    public PositiveClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        dialog.dismiss();
        // 2 is the tag of the right button
        if (button == 2) {
            if (callback != null) callback.invoke();
        }
    }
}
