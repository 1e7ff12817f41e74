/*
 * Shows the camera's firmware version, passed in the "setting_firmware" extra, in a one-row list.
 * Back returns the launching intent with RESULT_OK.
 */
package com.pritabex.camy;

import android.os.Bundle;

import app.databinding.SettingListBinding;
import app.gallery2.FirmwareInfoAdapter;
import app.gallery2.FirmwareSettingData;
import app.network.NetworkSwitchActivity;
import app.ui.ActivityClickDispatcher;

public final class SettingFirmwareInfoActivity extends NetworkSwitchActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingListBinding binding = SettingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.firmware_info));
        binding.header.backButton.setOnClickListener(new ActivityClickDispatcher(this, 6));

        FirmwareInfoAdapter adapter = new FirmwareInfoAdapter();
        adapter.listData.add(new FirmwareSettingData(getString(R.string.firmware_info), getIntent().getStringExtra("setting_firmware")));
        binding.recyclerview.setAdapter(adapter);
    }
}
