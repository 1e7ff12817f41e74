/*
 * Settings pages of the preview screen, one shown at a time: 1 quick settings (system settings,
 * screen ratio, brightness, grid, buzzer, photo timer), 2 gimbal (basic, trigger, speed,
 * sensitivity, welcome, reset), 3 tracking (mode, face ID), 4 motion (time, start) and 5 the motion
 * time picker (hours, minutes, seconds). Page 0 means closed. The buttons report through
 * onButtonClickListener and raise blockLayoutUpdate; while it is up, data from polling does not
 * repaint the pages, and the screen lowers it when the command is done.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.api.RequestParamSource;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.TrackingMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.MultiCallback;
import app.callback.ResultCallback;
import app.callback2.ListenerAdapter;
import app.gallery2.TimerItem;
import app.gallery2.TimerSettingsAdapter;
import app.preset.PreviewSetting;
import app.preview.listeners.ActionClickListener;
import app.preview.listeners.HourScrollListener;
import app.preview.listeners.HourSnapScrollListener;
import app.preview.listeners.MinuteScrollListener;
import app.preview.listeners.MinuteSnapScrollListener;
import app.preview.listeners.ModeClickListener;
import app.preview.listeners.PickerClickListener;
import app.preview.listeners.SecondScrollListener;
import app.preview.listeners.SecondSnapScrollListener;
import app.preview.listeners.SettingChoiceClickListener;
import app.preview.listeners.TagClickListener;
import app.preview.listeners.ToggleClickListener;

public final class PreviewSettingsLayout extends FrameLayout {
    public static final int DEFAULT_TYPE = 0;

    public OnSettingsChangeListener onButtonClickListener;
    public boolean blockLayoutUpdate;

    public Response.Settings settings;
    public Response.GimbalSettings gimbal;
    public Response.Status2 status;
    public Response.MotionTimeLapse motion;

    /**
     * The shortest motion time in seconds the camera accepts; the picker never sends less.
     */
    public int minMotionTime;

    /**
     * The page on screen, 1 to 5, or 0 when the settings are closed.
     */
    public int currentPage;
    public final List<View> pages;

    public TimerSettingsAdapter hourAdapter;
    public TimerSettingsAdapter minAdapter;
    public TimerSettingsAdapter secAdapter;
    private final GravitySnapRecyclerView hourPicker;
    private final GravitySnapRecyclerView minPicker;
    private final GravitySnapRecyclerView secPicker;

    private final ImageView screenRatio;
    private final SeekBar brightness;
    private final ImageView grid;
    private final ImageView buzzer;
    private final List<TextView> timerButtons;
    private final TextView gimbalBasic;
    private final TextView gimbalTrigger;
    private final TextView gimbalSpeed;
    private final TextView gimbalSensitivity;
    private final ImageView gimbalWelcome;
    private final TextView trackingMode;
    private final ImageView faceId;
    private final TextView motionTime;
    private final List<View> buttons = new ArrayList<>();

    public PreviewSettingsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_preview_settings, this, false);
        addView(root);
        pages = Arrays.asList(root.findViewById(R.id.ll_settings_quick), root.findViewById(R.id.ll_settings_gimbal),
                root.findViewById(R.id.ll_settings_tracking), root.findViewById(R.id.ll_settings_motion),
                root.findViewById(R.id.ll_settings_motion_time));

        button(root, R.id.iv_settings_system).setOnClickListener(new ActionClickListener(this, 0));
        screenRatio = button(root, R.id.iv_settings_screen_ratio);
        screenRatio.setOnClickListener(new ModeClickListener(this, 0));
        brightness = root.findViewById(R.id.sb_settings_brightness);
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Response.SettingItem.Quick quick = settings != null ? settings.quick : null;
                if (quick != null) {
                    blockLayoutUpdate = true;
                    quick.brightness = seekBar.getProgress();
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onGridSettingChanged(quick);
                    }
                }
            }
        });
        grid = button(root, R.id.iv_settings_grid);
        grid.setOnClickListener(new TagClickListener(this, 0));
        buzzer = button(root, R.id.iv_settings_buzzer);
        buzzer.setOnClickListener(new ToggleClickListener(this, 0));
        timerButtons = Arrays.asList(button(root, R.id.tv_settings_timer_off), button(root, R.id.tv_settings_timer_3),
                button(root, R.id.tv_settings_timer_5), button(root, R.id.tv_settings_timer_10));
        int[] seconds = {0, 3, 5, 10};
        for (int i = 0; i < seconds.length; i++) {
            TextView timer = timerButtons.get(i);
            timer.setTag(seconds[i]);
            timer.setText(seconds[i] == 0 ? "OFF" : seconds[i] + "s");
            // The selected timer looks selected (amber), the others plain.
            timer.setBackgroundResource(R.drawable.selector_ph_settings_timer);
            timer.setTextColor(getContext().getColor(R.color.placeholder_text_dark));
            timer.setOnClickListener(new TagClickListener(this, 1));
        }

        gimbalBasic = button(root, R.id.tv_settings_gimbal_basic);
        gimbalBasic.setOnClickListener(new SettingChoiceClickListener(this, 1));
        gimbalTrigger = button(root, R.id.tv_settings_gimbal_trigger);
        gimbalTrigger.setOnClickListener(new PickerClickListener(this, 1));
        gimbalSpeed = button(root, R.id.tv_settings_gimbal_speed);
        gimbalSpeed.setOnClickListener(new ActionClickListener(this, 2));
        gimbalSensitivity = button(root, R.id.tv_settings_gimbal_sensitivity);
        gimbalSensitivity.setOnClickListener(new TagClickListener(this, 2));
        gimbalWelcome = button(root, R.id.iv_settings_gimbal_welcome);
        gimbalWelcome.setOnClickListener(new ModeClickListener(this, 2));
        button(root, R.id.iv_settings_gimbal_reset).setOnClickListener(new PickerClickListener(this, 0));

        trackingMode = button(root, R.id.tv_settings_tracking_mode);
        trackingMode.setOnClickListener(new ModeClickListener(this, 1));
        faceId = button(root, R.id.iv_settings_face_id);
        faceId.setOnClickListener(new ToggleClickListener(this, 1));

        motionTime = button(root, R.id.tv_settings_motion_time);
        motionTime.setOnClickListener(new SettingChoiceClickListener(this, 0));
        button(root, R.id.iv_settings_motion_start).setOnClickListener(new ToggleClickListener(this, 2));

        hourAdapter = timeAdapter(24);
        minAdapter = timeAdapter(60);
        secAdapter = timeAdapter(60);
        hourAdapter.listener = new HourSnapScrollListener(this);
        minAdapter.listener = new MinuteSnapScrollListener(this);
        secAdapter.listener = new SecondSnapScrollListener(this);
        hourPicker = picker(root, R.id.rv_settings_hour, hourAdapter);
        minPicker = picker(root, R.id.rv_settings_min, minAdapter);
        secPicker = picker(root, R.id.rv_settings_sec, secAdapter);
        hourPicker.addOnScrollListener(new HourScrollListener(this));
        minPicker.addOnScrollListener(new MinuteScrollListener(this));
        secPicker.addOnScrollListener(new SecondScrollListener(this));
        hourPicker.setSnapListener(new ListenerAdapter(this, 0));
        minPicker.setSnapListener(new MultiCallback(this, 0));
        secPicker.setSnapListener(new ResultCallback(this, 0));
        button(root, R.id.iv_settings_motion_time_done).setOnClickListener(new ActionClickListener(this, 1));
    }

    private <T extends View> T button(View root, int id) {
        T view = root.findViewById(id);
        buttons.add(view);
        return view;
    }

    private TimerSettingsAdapter timeAdapter(int count) {
        TimerSettingsAdapter adapter = new TimerSettingsAdapter(getContext());
        List<TimerItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new TimerItem(i, String.format("%02d", i), false, 0));
        }
        adapter.submitList(items);
        return adapter;
    }

    private GravitySnapRecyclerView picker(View root, int id, TimerSettingsAdapter adapter) {
        GravitySnapRecyclerView picker = root.findViewById(id);
        picker.setLayoutManager(new LinearLayoutManager(getContext()));
        picker.setAdapter(adapter);
        return picker;
    }

    public static GravitySnapRecyclerView hourPickerOf(PreviewSettingsLayout layout) {
        return layout.hourPicker;
    }

    public static GravitySnapRecyclerView minPickerOf(PreviewSettingsLayout layout) {
        return layout.minPicker;
    }

    public static GravitySnapRecyclerView secPickerOf(PreviewSettingsLayout layout) {
        return layout.secPicker;
    }

    public static void onHourSelected(PreviewSettingsLayout layout, int position) {
        layout.hourAdapter.selectItem(position);
    }

    /**
     * The hour picker's snap in portrait; it selects like onHourSelected.
     */
    public static void onHourPortSelected(PreviewSettingsLayout layout, int position) {
        onHourSelected(layout, position);
    }

    public void onSettingSnap(int position) {
        minAdapter.selectItem(position);
    }

    public void onOptionSnap(int position) {
        secAdapter.selectItem(position);
    }

    /**
     * Sends the picked time (never below minMotionTime) to the screen.
     */
    public void notifyMotionTimeChanged() {
        int time = Math.max(hourAdapter.selectedPosition, 0) * 3600 + Math.max(minAdapter.selectedPosition, 0) * 60
                + Math.max(secAdapter.selectedPosition, 0);
        blockLayoutUpdate = true;
        if (getContext() instanceof PreviewActivity) {
            ((PreviewActivity) getContext()).onMotionTimeChanged(Math.max(time, minMotionTime));
        }
    }

    public void setBlockLayoutUpdate(boolean block) {
        blockLayoutUpdate = block;
    }

    public boolean isOpened() {
        return currentPage != 0;
    }

    public boolean hasType() {
        return currentPage != 0;
    }

    public void showPage(int page) {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == page - 1 ? View.VISIBLE : View.GONE);
        }
        currentPage = page;
    }

    public void showLayoutForType(int type) {
        // The motion time page holds the time picked until done or back: polling leaves it alone.
        if (type == 5) {
            blockLayoutUpdate = true;
            // Each wheel opens with the time held in its middle row (its padding is one row).
            ((LinearLayoutManager) hourPicker.getLayoutManager()).scrollToPositionWithOffset(Math.max(hourAdapter.selectedPosition, 0), 0);
            ((LinearLayoutManager) minPicker.getLayoutManager()).scrollToPositionWithOffset(Math.max(minAdapter.selectedPosition, 0), 0);
            ((LinearLayoutManager) secPicker.getLayoutManager()).scrollToPositionWithOffset(Math.max(secAdapter.selectedPosition, 0), 0);
        }
        showPage(type);
    }

    public void setSelectedIndex(int index) {
        showPage(index);
    }

    /**
     * From the motion time picker back to the motion page.
     */
    public void goBack() {
        blockLayoutUpdate = false;
        showPage(4);
    }

    /**
     * Hides the motion page while the motion panel is up, and shows it again after.
     */
    public void setVisibleMotionLayout(boolean visible) {
        pages.get(3).setVisibility(visible && currentPage == 4 ? View.VISIBLE : View.GONE);
    }

    public void setMinMotionTime(int seconds) {
        minMotionTime = seconds;
    }

    public void setRotationAngle(float angle) {
        for (View button : buttons) {
            button.animate().rotation(angle).setDuration(150L).start();
        }
    }

    public void setSettings(Response.Settings settings) {
        if (blockLayoutUpdate || settings == null) {
            return;
        }
        this.settings = settings;
        Response.SettingItem.Quick quick = settings.quick;
        if (quick != null) {
            brightness.setProgress(quick.brightness);
            grid.setSelected(quick.grid);
            buzzer.setSelected(quick.buzzer);
        }
    }

    public void setGimbal(Response.GimbalSettings gimbal) {
        if (blockLayoutUpdate || gimbal == null) {
            return;
        }
        this.gimbal = gimbal;
        if (gimbal._basic != null) {
            showValue(gimbalBasic, gimbal._basic.getStringRes(), gimbal._basic.getDrawableRes());
        }
        if (gimbal._trigger != null) {
            showValue(gimbalTrigger, gimbal._trigger.getStringRes(), gimbal._trigger.getDrawableRes());
        }
        if (gimbal._speed != null) {
            showValue(gimbalSpeed, gimbal._speed.getStringRes(), gimbal._speed.getDrawableRes());
        }
        if (gimbal._sensitivity != null) {
            showValue(gimbalSensitivity, gimbal._sensitivity.getStringRes(), gimbal._sensitivity.getDrawableRes());
        }
        gimbalWelcome.setSelected(gimbal.isWelcomeMotionEnabled);
    }

    public void setStatus(Response.Status2 status) {
        if (blockLayoutUpdate || status == null) {
            return;
        }
        this.status = status;
        screenRatio.setSelected(status.isFullScreen);
        for (TextView timer : timerButtons) {
            timer.setSelected(timer.getTag().equals(status.photoTimerValue));
        }
        TrackingMode tracking = status.getTracking();
        showValue(trackingMode, tracking.getStringRes(), tracking.getDrawableRes());
        faceId.setSelected(status.isFaceIdEnabled);
    }

    /**
     * A value's title and icon (the Unknown values have none).
     */
    private static void showValue(TextView view, int stringRes, int drawableRes) {
        if (stringRes != 0) {
            view.setText(stringRes);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    public void setMotion(Response.MotionTimeLapse motion) {
        if (blockLayoutUpdate || motion == null) {
            return;
        }
        this.motion = motion;
        int time = motion.time;
        motionTime.setText(String.format("%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60));
        hourAdapter.selectItem(time / 3600);
        minAdapter.selectItem(time / 60 % 60);
        secAdapter.selectItem(time % 60);
    }

    public interface OnSettingsChangeListener {
        void onBackPressed2();

        void onBlockUpdateChanged(boolean enabled);

        void onGimbalChanged(RequestParamSource gimbal);

        void onGridSettingChanged(Response.SettingItem.Quick item);

        void onPhotoTimerChanged(int seconds);

        void onSettingsOpened();

        void onTrackingStatusChanged(TrackingMode tracking);

        void onViewSettingChanged(View view, PreviewSetting setting);
    }
}
