/*
 * The open-source licence screen: a titled page whose back button closes it.
 */
package com.pritabex.camy;

import android.os.Bundle;

import app.databinding.SettingListBinding;
import app.network.NetworkSwitchActivity;
import app.ui.ActivityClickListener;

public final class SettingLicenseActivity extends NetworkSwitchActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingListBinding binding = SettingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.open_source_license));
        binding.header.backButton.setOnClickListener(new ActivityClickListener(this, 4));
    }
}
