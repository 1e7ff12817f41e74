/*
 * Head-tracker settings: a switch for using the head tracker (type 1), a row that opens the
 * tracker list dialog (type 2) and a switch for tracking (type 3). Choosing a tracker in the list
 * shows a progress dialog and starts a 60-second connect timer; when it fires, the progress dialog
 * is closed and the failure dialog offers the list again. toggleTracking, the back button, returns
 * the use switch under "setting_head_use" with RESULT_OK.
 */
package com.pritabex.camy;

import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;

import app.databinding.SettingListBinding;
import app.dialog.OptionDialogFragment;
import app.dialog.ProgressDialogFragment;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingItemData;
import app.gallery2.SettingListAdapter;
import app.network.NetworkSwitchActivity;
import app.ui.HeadTrackingDialogListener;
import app.ui.HeadTrackingItemListener;
import app.ui.ViewClickDispatcher;

public final class SettingHeadTrackingActivity extends NetworkSwitchActivity {
    public static Timer connectTimer;
    public static Timer trackingTimer;

    public SettingListAdapter adapter;
    public boolean headTrackingEnabled;
    public boolean headTrackingOn;
    public ProgressDialogFragment progressDialog;

    /**
     * Shows the dialog with the given tag; its buttons go to HeadTrackingDialogListener.
     */
    public static void showDialog(SettingHeadTrackingActivity activity, String tag) {
        OptionDialogFragment dialog = new OptionDialogFragment();
        dialog.clickListener = new HeadTrackingDialogListener(activity);
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    public static void openSettingPage(SettingHeadTrackingActivity activity, String tag) {
        showDialog(activity, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingListBinding binding = SettingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.head_tracker));
        binding.header.backButton.setOnClickListener(new ViewClickDispatcher(this, 8));

        headTrackingEnabled = getIntent().getBooleanExtra("setting_head_use", false);
        adapter = new SettingListAdapter();
        adapter.addItem(new SettingItemData(3, 1, getString(R.string.head_tracker), null, headTrackingEnabled, false, 40));
        adapter.addItem(new SettingItemData(1, 2, getString(R.string.head_tracker_connect), null, false, false, 56));
        adapter.addItem(new SettingItemData(3, 3, getString(R.string.head_tracking), null, headTrackingOn, false, 40));
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerview, new HeadTrackingItemListener(this)));
    }

    @Override
    public void onDestroy() {
        // A connect timer still running would show its failure dialog on this closed screen.
        Timer timer = connectTimer;
        if (timer != null) {
            timer.cancel();
        }
        connectTimer = null;
        super.onDestroy();
    }

    public void toggleTracking() {
        Intent intent = getIntent();
        intent.putExtra("setting_head_use", headTrackingEnabled);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Run by HeadTrackingTimerTask on the main thread when connecting took 60 seconds.
     */
    public void onConnectTimeout() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showDialog(this, "app_head_tracker_fail");
    }
}
