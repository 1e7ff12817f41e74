/*
 * Lets the user choose the video output standard (NTSC or PAL) from a radio list and returns it as
 * the activity result. The "setting_output" extra picks the checked row; back calls saveSelection,
 * which writes the choice under the same key and finishes with RESULT_OK.
 */
package com.pritabex.camy;

import android.os.Bundle;

import app.databinding.SettingListBinding;
import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingRadioAdapter;
import app.network.NetworkSwitchActivity;
import app.ui.ActivityClickDispatcher;
import app.ui.EncoderItemClickListener;

import com.pritabex.camy.api.VideoFormat;

public final class SettingEncoderActivity extends NetworkSwitchActivity {
    public SettingRadioAdapter adapter;
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingListBinding binding = SettingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.encoder_type));
        binding.header.backButton.setOnClickListener(new ActivityClickDispatcher(this, 5));

        // Row 0 is NTSC and row 1 PAL; Unknown checks NTSC.
        selectedPosition = getIntent().getSerializableExtra("setting_output") == VideoFormat.Pal ? 1 : 0;
        adapter = new SettingRadioAdapter();
        adapter.addItem(new RadioSettingData(getString(R.string.ntsc), selectedPosition == 0));
        adapter.addItem(new RadioSettingData(getString(R.string.pal), selectedPosition == 1));
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerview, new EncoderItemClickListener(this)));
    }

    public void saveSelection() {
        getIntent().putExtra("setting_output", selectedPosition == 1 ? VideoFormat.Pal : VideoFormat.Ntsc);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        saveSelection();
    }
}
