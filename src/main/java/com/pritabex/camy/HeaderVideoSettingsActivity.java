/*
 * Cover (header video) settings: what the main screen's header carousel plays, stored as
 * header_video_type (0 own videos and samples, 1 samples only, 2 own videos first). An option
 * tap selects it (ClickHandler 2), "done" stores it and returns RESULT_OK (ClickDispatcher 3),
 * back leaves without storing (ViewClickDispatcher 3).
 */
package com.pritabex.camy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ViewClickDispatcher;
import app.util.PreferenceHelper;

public final class HeaderVideoSettingsActivity extends AppCompatActivity {
    public static final int INIT_FLAG = 0;
    public static final int NO_REQUEST_CODE = 0;
    public static final int REQUEST_CODE = 0;

    public int selectedType;
    public List<View> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_video_settings);
        options = Arrays.asList(findViewById(R.id.tv_header_video_type_0), findViewById(R.id.tv_header_video_type_1),
                findViewById(R.id.tv_header_video_type_2));
        for (View option : options) {
            option.setOnClickListener(new ClickHandler(this, 2));
        }
        findViewById(R.id.tv_header_video_done).setOnClickListener(new ClickDispatcher(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(this, 3));
        selectedType = PreferenceHelper.getInt(this, "header_video_type", 0);
        showSelection();
    }

    /** The option's tag holds its header_video_type value. */
    public void onOptionClick(View view) {
        selectedType = Integer.parseInt((String) view.getTag());
        showSelection();
    }

    public void handleClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("header_video_type", selectedType).apply();
        setResult(RESULT_OK);
        finish();
    }

    private void showSelection() {
        for (View option : options) {
            option.setSelected(Integer.parseInt((String) option.getTag()) == selectedType);
        }
    }
}
