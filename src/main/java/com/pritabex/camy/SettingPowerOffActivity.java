/*
 * Lets the user choose the automatic power-off delay from a radio list and returns it as the
 * activity result. The "setting_power_off" extra picks the checked row; back calls confirmSetting,
 * which writes the choice under the same key and finishes with RESULT_OK.
 */
package com.pritabex.camy;

import android.os.Bundle;

import app.databinding.SettingListBinding;
import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;
import app.network.NetworkSwitchActivity;
import app.ui.ClickHandler;
import app.ui.SettingPowerOffItemListener;

import com.pritabex.camy.api.RecordingLimit;

public final class SettingPowerOffActivity extends NetworkSwitchActivity {
    public static final int NO_REQUEST_CODE = 0;

    /**
     * Row order: off, 3, 5, 10 and 30 minutes.
     */
    private static final RecordingLimit[] VALUES = {
            RecordingLimit.Off, RecordingLimit.VALUE_3MIN, RecordingLimit.VALUE_5MIN,
            RecordingLimit.VALUE_10MIN, RecordingLimit.VALUE_30MIN};

    public SettingRadioAdapter adapter;
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingListBinding binding = SettingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.auto_power_off));
        binding.header.backButton.setOnClickListener(new ClickHandler(this, 5));

        // Unknown or a missing extra checks the off row.
        Object current = getIntent().getSerializableExtra("setting_power_off");
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i] == current) {
                selectedIndex = i;
            }
        }
        int[] titles = {R.string.common_off, R.string.minutes_3, R.string.minutes_5, R.string.minutes_10, R.string.minutes_30};
        adapter = new SettingRadioAdapter();
        for (int i = 0; i < titles.length; i++) {
            adapter.addItem(new RadioSettingData(getString(titles[i]), selectedIndex == i));
        }
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerview, new SettingPowerOffItemListener(this)));
    }

    public void confirmSetting() {
        getIntent().putExtra("setting_power_off", VALUES[selectedIndex]);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        confirmSetting();
    }
}
