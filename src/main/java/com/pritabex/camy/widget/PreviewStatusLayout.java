/*
 * Status bar of the preview screen: record time (elapsed while the camera is busy, else the time
 * left), the SD card (state, or the remaining shots when a card is in), a multi tracking mark and
 * the battery level. A tap asks statusEventListener to fetch the status again; a tap on the multi
 * tracking mark asks it to turn multi-face tracking off.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritabex.camy.R;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.StorageState;

import java.util.Locale;

public final class PreviewStatusLayout extends FrameLayout {
    public static final int DEFAULT_MODE = 0;

    /**
     * May be null; a tap then does nothing.
     */
    public StatusEventListener statusEventListener;

    private Response.Status2 status;

    private final View statusBar;
    private final TextView recordTime;
    private final TextView sdText;
    private final ImageView multiTracking;
    private final TextView battery;

    public PreviewStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_preview_status, this, false);
        addView(root);
        statusBar = root;
        recordTime = root.findViewById(R.id.tv_status_record_time);
        sdText = root.findViewById(R.id.tv_status_sd);
        multiTracking = root.findViewById(R.id.iv_status_multi_tracking);
        battery = root.findViewById(R.id.tv_status_battery);
        root.setOnClickListener(view -> {
            if (statusEventListener != null) {
                statusEventListener.onStatusClick();
            }
        });
        multiTracking.setOnClickListener(view -> {
            if (statusEventListener != null) {
                statusEventListener.onMultiTrackingOffClick();
            }
        });
    }

    public Response.Status2 getStatus() {
        return status;
    }

    public void setStatus(Response.Status2 status) {
        this.status = status;
        if (status == null) {
            return;
        }
        int seconds = status.isBusy ? status.recordTime : status.recordRemainingTime;
        recordTime.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        StorageState sd = status._sdState;
        sdText.setText(sd == StorageState.Inserted ? String.valueOf(status.captureRemainingSpace) : String.valueOf(sd));
        battery.setText(String.format(Locale.US, status.isCharging ? "%d%%+" : "%d%%", status.batteryLevel));
    }

    public void setMultiTrackingOn(boolean on) {
        multiTracking.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * The bar turns with the device, like the preview buttons.
     */
    public void setRotationAngle(float angle) {
        statusBar.animate().rotation(angle).setDuration(150L).start();
    }

    public interface StatusEventListener {
        void onStatusClick();

        void onMultiTrackingOffClick();
    }
}
