/*
 * Turns a row choice in the "app_download" dialog into a boolean. After p0, a row click (99) on
 * row 0 passes false to onResult, and a click on row 1 passes true.
 */
package app.dialog;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadChoiceListener implements ProgressListener {
    public final Function1<Boolean, Unit> onResult;

    /**
     * The unchecked cast only narrows the wildcard type. onResult is only ever invoked with a
     * Boolean, which any ? super Boolean function accepts.
     */
    @SuppressWarnings("unchecked")
    public DownloadChoiceListener(Function1<? super Boolean, Unit> onResult) {
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int update, boolean isChecked, int selectedItem) {
        dialog.dismiss();
        if (Intrinsics.areEqual(dialog.getTag(), "app_download")) {
            // 99 marks a click on a list item
            if (update == 99) {
                Boolean result = null;
                // Any other row, a button code (1 or 2) or another dialog leaves result null, so
                // onResult is not called. Example: selectedItem 2 gives no call.
                switch (selectedItem) {
                    case 0: result = Boolean.FALSE; break;
                    case 1: result = Boolean.TRUE; break;
                }
                if (result != null) {
                    if (onResult != null) onResult.invoke(result);
                }
            }
        }
    }
}
