/*
 * Guards the Wi-Fi password field against disallowed characters. Before each edit it keeps a copy
 * of the field's text. After the edit, if the activity's check finds a disallowed character, it
 * shows a toast that names the password field, puts the saved text back and places the cursor
 * where the edit began.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.pritabex.camy.R;
import com.pritabex.camy.SettingWifiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WifiPasswordWatcher implements TextWatcher {
    public final SettingWifiActivity activity;
    /**
     * Copy of the field taken in beforeTextChanged; a rejected edit is rolled back to this text.
     */
    public String lastText;

    public WifiPasswordWatcher(SettingWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s != null) {
            String str = s.toString();
            if (str != null) {
                lastText = str;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (SettingWifiActivity.containsDisallowedChars(activity, s)) {
            String str = activity.getString(R.string.toast_only_use_alphabet_arabic_space);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.toast…se_alphabet_arabic_space)");
            // The toast string is a format string, and its placeholder is filled with the
            // localized name of the password field.
            String toastMsg = String.format(str, new Object[]{activity.getString(R.string.pw)});
            Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();

            // Restore the text from before the rejected edit
            activity.binding.passwordEdit.setText(lastText);
            // start is the offset where the rejected edit began. For example, typing a bad
            // character at position 4 leaves the cursor at 4 in the restored text.
            activity.binding.passwordEdit.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
