/*
 * Keeps the preset name of OptionDialogFragment on one line: line breaks typed or pasted into the
 * field are removed.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class PresetNameWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            if (i < s.length() && s.charAt(i) == '\n') {
                s.delete(i, i + 1);
            }
        }
    }
}
