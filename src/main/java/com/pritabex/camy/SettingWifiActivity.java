/*
 * Edits the camera's Wi-Fi name and password. The "setting_wifi" extra holds the camera's Wi-Fi
 * information, the SSID and the password joined by a comma (the watchers allow only letters,
 * digits and spaces, so the comma cannot occur in either). Connect returns the edited pair under
 * the same key with RESULT_OK; the reset dialog ends the screen with result 997.
 */
package com.pritabex.camy;

import android.content.Intent;
import android.os.Bundle;

import app.binding.WifiSettingBinding;
import app.network.NetworkSwitchActivity;
import app.ui.ActivityClickDispatcher;
import app.ui.ActivityClickListener;
import app.ui.ClickRouter;
import app.ui.SsidTextWatcher;
import app.ui.ViewClickDispatcher;
import app.ui.WifiPasswordWatcher;

public final class SettingWifiActivity extends NetworkSwitchActivity {
    public static final int INIT_FLAG = 0;

    public WifiSettingBinding binding;

    /**
     * True when the text holds a character other than a letter, a digit or a space.
     */
    public static boolean hasInvalidCharacters(SettingWifiActivity activity, CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != ' ') {
                return true;
            }
        }
        return false;
    }

    public static boolean containsDisallowedChars(SettingWifiActivity activity, CharSequence text) {
        return hasInvalidCharacters(activity, text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WifiSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.wi_fi));
        binding.header.backButton.setOnClickListener(v -> finish());

        String information = getIntent().getStringExtra("setting_wifi");
        if (information != null) {
            String[] parts = information.split(",", 2);
            binding.ssidEditText.setText(parts[0]);
            binding.passwordEdit.setText(parts.length > 1 ? parts[1] : "");
        }
        binding.ssidEditText.addTextChangedListener(new SsidTextWatcher(this));
        binding.passwordEdit.addTextChangedListener(new WifiPasswordWatcher(this));
        binding.ssidClearButton.setOnClickListener(new ActivityClickDispatcher(this, 8));
        binding.passwordClearButton.setOnClickListener(new ActivityClickListener(this, 5));
        binding.resetButton.setOnClickListener(new ClickRouter(this, 7));
        binding.connectButton.setOnClickListener(new ViewClickDispatcher(this, 10));
    }

    /**
     * Both fields must be filled in.
     */
    public boolean canConnect() {
        return binding.ssidEditText.getText().length() > 0 && binding.passwordEdit.getText().length() > 0;
    }

    public void connect() {
        Intent intent = getIntent();
        intent.putExtra("setting_wifi", binding.ssidEditText.getText() + "," + binding.passwordEdit.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
