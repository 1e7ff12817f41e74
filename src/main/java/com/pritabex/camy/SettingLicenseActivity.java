/*
 * The open-source licence screen: a titled list of the libraries the app ships with and their
 * licences (res/values/strings_settings_licences.xml, "library|licence" each), whose back button
 * closes it.
 */
package com.pritabex.camy;

import android.os.Bundle;

import app.databinding.SettingListBinding;
import app.gallery2.FirmwareInfoAdapter;
import app.gallery2.FirmwareSettingData;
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

        FirmwareInfoAdapter adapter = new FirmwareInfoAdapter();
        for (String library : getResources().getStringArray(R.array.open_source_libraries)) {
            String[] nameAndLicence = library.split("\\|");
            adapter.listData.add(new FirmwareSettingData(nameAndLicence[0], nameAndLicence[1]));
        }
        binding.recyclerview.setAdapter(adapter);
    }
}
