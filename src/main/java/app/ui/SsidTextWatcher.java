/*
 * Guards the SSID field by remembering its text before every edit. When an edit introduces
 * characters the Wi-Fi activity rejects, it shows a toast, puts the remembered text back and
 * returns the cursor to where the edit began. The two callbacks rely on Android calling
 * beforeTextChanged before onTextChanged for each edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.pritabex.camy.R;
import com.pritabex.camy.SettingWifiActivity;

import app.binding.WifiSettingBinding;

public final class SsidTextWatcher implements TextWatcher {
    /**
     * The text as it stood just before the latest edit; it stays null until beforeTextChanged has
     * seen non-null text.
     */
    public String lastText;
    public final SettingWifiActivity wifiActivity;

    public SsidTextWatcher(SettingWifiActivity settingWifiActivity) {
        this.wifiActivity = settingWifiActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        String string;
        if (charSequence == null || (string = charSequence.toString()) == null) {
            return;
        }
        // Captured before every edit so that onTextChanged can roll back to exactly this text.
        this.lastText = string;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // For example, with "abc" in the field and "!" typed at the end, start is 3; if "abc!" is
        // rejected, the toast appears, the field is reset to "abc" and the cursor returns to
        // position 3.
        if (SettingWifiActivity.hasInvalidCharacters(this.wifiActivity, charSequence)) {
            String string = this.wifiActivity.getString(R.string.toast_only_use_alphabet_arabic_space);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast…se_alphabet_arabic_space)");
            String message = String.format(string, java.util.Arrays.copyOf(new Object[]{this.wifiActivity.getString(R.string.ssid)}, 1));
            Toast.makeText(this.wifiActivity, message, 0).show();
            // The binding must be set on the Wi-Fi activity before any typing; each access ends in
            // throw null if it is still null.
            WifiSettingBinding wifiSettingBinding = this.wifiActivity.binding;
            if (wifiSettingBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            wifiSettingBinding.ssidEditText.setText(this.lastText);
            WifiSettingBinding wifiSettingBinding2 = this.wifiActivity.binding;
            if (wifiSettingBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // start is where the rejected edit began, which is never past the end of the text
            // before the edit, so the index is in range for the restored text.
            wifiSettingBinding2.ssidEditText.setSelection(start);
        }
    }
}
