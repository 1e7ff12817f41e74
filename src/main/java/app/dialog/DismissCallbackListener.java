/*
 * Dismissal hook for BaseDialog.dismissListener that runs callback after any dismissal, without
 * looking at which dialog ended. A null callback makes it a no-op.
 */
package app.dialog;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements CompletionListener {
    public final Function0<Unit> callback;

    public DismissCallbackListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull BaseDialog dialog) {
        if (callback != null) callback.invoke();
    }
}
