/*
 * View binding of res/layout/wifi_setting.xml: the Wi-Fi settings screen with SSID and password
 * fields, their clear buttons, and the reset and connect buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.HeaderBinding;

import com.pritabex.camy.R;

public final class WifiSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final EditText ssidEditText;
    @NonNull
    public final ImageView ssidClearButton;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView passwordClearButton;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final TextView connectButton;

    public WifiSettingBinding(@NonNull ConstraintLayout root, @NonNull HeaderBinding header,
            @NonNull EditText ssidEditText, @NonNull ImageView ssidClearButton, @NonNull EditText passwordEdit,
            @NonNull ImageView passwordClearButton, @NonNull TextView resetButton, @NonNull TextView connectButton) {
        this.root = root;
        this.header = header;
        this.ssidEditText = ssidEditText;
        this.ssidClearButton = ssidClearButton;
        this.passwordEdit = passwordEdit;
        this.passwordClearButton = passwordClearButton;
        this.resetButton = resetButton;
        this.connectButton = connectButton;
    }

    @NonNull
    public static WifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wifi_setting, null, false);
        return new WifiSettingBinding((ConstraintLayout) view, HeaderBinding.bind(view.findViewById(R.id.header)),
                view.findViewById(R.id.ssid_edit_text), view.findViewById(R.id.ssid_clear_button),
                view.findViewById(R.id.password_edit), view.findViewById(R.id.password_clear_button),
                view.findViewById(R.id.reset_button), view.findViewById(R.id.connect_button));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
