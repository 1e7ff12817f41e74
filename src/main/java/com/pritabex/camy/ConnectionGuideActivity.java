/*
 * Paged guide to joining the camera Wi-Fi. The page listener (ConnectionGuidePageListener) moves
 * the indicator and shows "next" on the last page; "next" returns RESULT_OK (ClickHandler 0) and
 * the close image just closes (ClickDispatcher 1).
 */
package com.pritabex.camy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.List;

import app.gallery2.ConnectionGuideAdapter;
import app.gallery2.ConnectionGuideStepItem;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ConnectionGuidePageListener;
import databinding.ConnectionGuideBinding;

public final class ConnectionGuideActivity extends AppCompatActivity {
    public static final int NO_REQUEST_CODE = 0;
    public static final int REQUEST_CODE = 0;

    public ConnectionGuideBinding binding;
    public ConnectionGuideAdapter connectionGuideAdapter;
    public List<ImageView> indicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_guide);
        binding = new ConnectionGuideBinding((ConstraintLayout) findViewById(R.id.cl_connection_guide),
                findViewById(R.id.vp_connection_guide), findViewById(R.id.tv_connection_guide_next));
        indicators = Arrays.asList((ImageView) findViewById(R.id.iv_connection_guide_indicator1),
                (ImageView) findViewById(R.id.iv_connection_guide_indicator2),
                (ImageView) findViewById(R.id.iv_connection_guide_indicator3));
        connectionGuideAdapter = new ConnectionGuideAdapter(this);
        connectionGuideAdapter.items = Arrays.asList(
                new ConnectionGuideStepItem(R.drawable.main_ph_guide_step1, getString(R.string.connection_guide_step1), ""),
                new ConnectionGuideStepItem(R.drawable.main_ph_guide_step2, getString(R.string.connection_guide_step2), ""),
                new ConnectionGuideStepItem(R.drawable.main_ph_guide_step3, getString(R.string.connection_guide_step3), ""));
        binding.viewPager.setAdapter(connectionGuideAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ConnectionGuidePageListener(this));
        for (int i = 1; i < indicators.size(); i++) {
            indicators.get(i).setVisibility(View.INVISIBLE);
        }
        binding.nextButton.setVisibility(View.INVISIBLE);
        binding.nextButton.setOnClickListener(new ClickHandler(this, 0));
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 1));
    }
}
