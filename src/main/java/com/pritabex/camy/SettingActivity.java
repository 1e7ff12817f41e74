/*
 * Shows the device's settings as a fixed list of rows and fills in their values in
 * refreshSettings. onCreate registers result launchers, builds the rows in a set order, hides the
 * list, and wires up the view model and a touch listener. refreshSettings then overwrites rows at
 * hard-coded positions and reveals the list. Every row except the section rows sits at the list
 * position given by its second constructor argument, so the add order in onCreate and the indices
 * in refreshSettings must stay in step. showConfirmDialog builds a confirmation dialog for one of
 * three action keys, and onPause and onResume copy the lifecycle into the view model's isPaused
 * flag.
 */
package com.pritabex.camy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiCallback;
import app.callback.MultiResultCallback;
import app.callback.ResultCallback;

import com.pritabex.camy.api.ClipLength;
import com.pritabex.camy.api.Language;
import com.pritabex.camy.api.PercentLevel;
import com.pritabex.camy.api.RecordingLimit;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.StorageKind;
import com.pritabex.camy.api.StorageState;
import com.pritabex.camy.api.VideoFormat;

import kotlin.LazyKt;

import app.dialog.OptionDialogFragment;
import app.dialog.ProgressDialogFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.databinding.HeaderBinding;
import app.databinding.SettingListBinding;

import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingItemData;
import app.gallery2.SettingListAdapter;

import app.callback2.ListenerAdapter;

import app.network.NetworkSwitchActivity;

import app.ui.ClickDispatcher;
import app.ui.ConnectionErrorHandler;
import app.ui.LiveDataObserver;
import app.ui.SettingActivityResultCallback;
import app.ui.SettingDialogResultListener;
import app.ui.SettingItemClickListener;
import app.ui.SettingOptionResultCallback;
import app.ui.SettingResultCallback;
import app.ui.SettingsFlowJob;

import app.util.LifecycleOwnerExtensionKt;
import app.util.PreferenceHelper;

import app.viewmodel.SettingViewModel;

/**
 * 설정 목록 화면
 */
public final class SettingActivity extends NetworkSwitchActivity {

    public static final int NO_REQUEST = 0;

    /**
     * Assigned once in onCreate from the inflated layout. refreshSettings reads it only after its
     * null check, so a non-null refresh before onCreate would fail here.
     */
    public SettingListBinding binding;

    /**
     * Each launcher is assigned in onCreate and is null before then, and each is paired there with
     * its own result callback.
     */
    public ActivityResultLauncher<Intent> wifiSettingsLauncher;
    public ActivityResultLauncher<Intent> micOptionsSettingsLauncher;
    public ActivityResultLauncher<Intent> micVolumeSettingsLauncher;
    public ActivityResultLauncher<Intent> languageSettingsLauncher;
    public ActivityResultLauncher<Intent> autoPowerOffSettingsLauncher;
    public ActivityResultLauncher<Intent> encoderTypeSettingsLauncher;
    public ActivityResultLauncher<Intent> dateTimeSettingsLauncher;
    public ActivityResultLauncher<Intent> autoLcdOffSettingsLauncher;

    /**
     * Last settings held by the activity; refreshSettings$default reads this field when bit 0 of
     * its mask is set.
     */
    public Response.Settings settings;
    public StorageState sdState;
    public SettingListAdapter settingAdapter;

    /**
     * Created on the first getValue: the store producer supplies the activity's ViewModelStore and
     * the factory producer supplies its default factory, so later calls return the same
     * SettingViewModel held in that store.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
        Reflection.getOrCreateKotlinClass(SettingViewModel.class),
        new SettingActivity$ViewModelStoreProducer(this),
        new SettingActivity$ViewModelFactoryProducer(this)
    );

    /**
     * Built through ErrorMapper.lazy from the provider whose invoke makes a new
     * ProgressDialogFragment.
     */
    public final Lazy<ProgressDialogFragment> helper = LazyKt.lazy(SettingActivity$ProgressDialogProvider.INSTANCE);

    /**
     * Builds a confirmation dialog for the given action key and shows it with that key as its
     * fragment tag. A null activity fails at the first check, before any dialog is made, and a
     * null action fails at hashCode.
     */
    public static final void showConfirmDialog(SettingActivity activity, String action) {
        Objects.requireNonNull(activity);
        OptionDialogFragment dialog = new OptionDialogFragment();
        // The hash picks one branch and equals confirms it, so a different string with the same
        // hash gets no arguments. For any key other than the three handled, setArguments is never
        // called, yet the listener is still attached and the dialog is still shown.
        int hashCode = action.hashCode();
        if (hashCode != -1673598089) {
            if (hashCode != -181410875) {
                // Reset and format both pass a title, body text, an action label and a cancel
                // label, followed by the same three false flags and 224.
                if (hashCode == 121733277 && action.equals("app_system_reset")) {
                    OptionDialogFragment.setDialogData(dialog, 100,
                            activity.getString(R.string.system_reset),
                            activity.getString(R.string.system_reset_popup_text),
                            activity.getResources().getString(R.string.common_reset),
                            activity.getResources().getString(R.string.common_cancel),
                            false, false, false,
                            224);
                }
            } else if (action.equals("app_connection_error")) {
                // The connection error passes the error text and the confirm label in the first
                // two text places and null in the other two, with 240 where the other branches
                // pass 224.
                OptionDialogFragment.setDialogData(dialog, 100,
                        activity.getResources().getString(R.string.common_error_message_connection),
                        activity.getResources().getString(R.string.common_confirm),
                        null, null, false, false, false,
                        240);
            }
        } else if (action.equals("app_sdcard_format")) {
            OptionDialogFragment.setDialogData(dialog, 100,
                    activity.getString(R.string.sdcard_format),
                    activity.getString(R.string.sdcard_format_popup_text),
                    activity.getResources().getString(R.string.common_format),
                    activity.getResources().getString(R.string.common_cancel),
                    false, false, false,
                    224);
        }

        // Attached after the arguments in every branch, so each dialog hands its clicks to a
        // SettingDialogResultListener that holds this activity.
        dialog.clickListener = new SettingDialogResultListener(activity);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The action key doubles as the fragment tag, so each kind of dialog is registered in the
        // FragmentManager under its own key.
        dialog.show(fragmentManager, action);
    }

    // The stored settings are used when the mask bit is set; otherwise the passed settings are used
    public static void refreshSettings$default(SettingActivity activity, Response.Settings settings, int mask) {
        // For example, mask 1 or 3 passes the stored settings, while mask 0 or 2 passes the given
        // settings.
        activity.refreshSettings((mask & 1) != 0 ? activity.settings : settings);
    }

    /**
     * The name the toggle and result callbacks call; the same as refreshSettings$default.
     */
    public static void refreshSettings(SettingActivity activity, Response.Settings settings, int mask) {
        refreshSettings$default(activity, settings, mask);
    }

    /**
     * The name the adapter refresh callbacks call; the same as refreshSettings$default.
     */
    public static void refreshSettingsWithDefaults(SettingActivity activity, Response.Settings settings, int mask) {
        refreshSettings$default(activity, settings, mask);
    }

    public final SettingViewModel getSettingsViewModel() {
        return (SettingViewModel) viewModel.getValue();
    }

    /**
     * Replaces the value-bearing rows at fixed positions with rows rebuilt from settings, then
     * makes the list visible. Null settings leave every row untouched and the list hidden.
     */
    public final void refreshSettings(Response.Settings settings) {
        if (settings == null) {
            return;
        }

        String headTrackerTitle = getString(R.string.head_tracker);
        String headTrackerValue = settings.headTracker.headTracker ? getString(R.string.common_on)
                : getString(R.string.common_off);
        settingAdapter.items.set(2, new SettingItemData(2, 2, headTrackerTitle, headTrackerValue, false, false, 48));

        String quickShotTitle = getString(R.string.quick_shot);
        // Toggle rows pass null text and carry their switch state in the fifth argument. Quick
        // shot and upside down take that state from settings.shoot.
        settingAdapter.items.set(4, new SettingItemData(3, 4, quickShotTitle, null, settings.shoot.quickShot, false, 40));

        String upsideDownTitle = getString(R.string.upside_down);
        settingAdapter.items.set(5, new SettingItemData(3, 5, upsideDownTitle, null, settings.shoot.upsideDown, false, 40));

        String micTitle = getString(R.string.mic_settings);
        StorageKind micType = settings.shoot.internalMicOptions;
        // Each enum read below falls back to Unknown when null and so lands in the switch's
        // default branch. For the mic, Unknown or any unmatched kind shows an empty value.
        StorageKind micKind = micType == null ? StorageKind.Unknown : micType;
        // Starts empty because the encoder switch's default branch leaves it unassigned, so a null
        // or unmatched format also shows an empty value.
        String encoderValue = "";
        String micValue;
        switch (micKind) {
            case Default:
                micValue = getString(R.string.mic_basic);
                break;
            case Extension:
                micValue = getString(R.string.mic_extension_sound);
                break;
            default:
                micValue = "";
                break;
        }
        settingAdapter.items.set(7, new SettingItemData(2, 7, micTitle, micValue, false, false, 48));

        String micVolumeTitle = getString(R.string.mic_volume);
        PercentLevel micVolume = settings.shoot.externalMicVolume;
        PercentLevel micLevel = micVolume == null ? PercentLevel.Unknown : micVolume;
        String micVolumeValue;
        // For example, Half maps to the literal 50%, Off uses the localized off string, and
        // Unknown gives an empty value.
        switch (micLevel) {
            case Off:
                micVolumeValue = getString(R.string.common_off);
                break;
            case Quarter:
                micVolumeValue = "25%";
                break;
            case Half:
                micVolumeValue = "50%";
                break;
            case ThreeQuarters:
                micVolumeValue = "75%";
                break;
            case Max:
                micVolumeValue = "100%";
                break;
            default:
                micVolumeValue = "";
                break;
        }
        settingAdapter.items.set(8, new SettingItemData(2, 8, micVolumeTitle, micVolumeValue, false, false, 48));

        String encoderTitle = getString(R.string.encoder_type);
        VideoFormat videoFormat = settings.shoot.output;
        VideoFormat format = videoFormat == null ? VideoFormat.Unknown : videoFormat;
        switch (format) {
            case Ntsc:
                encoderValue = getString(R.string.ntsc);
                break;
            case Pal:
                encoderValue = getString(R.string.pal);
                break;
            default:
                break;
        }
        settingAdapter.items.set(9, new SettingItemData(2, 9, encoderTitle, encoderValue, false, false, 48));

        String autoPowerOffTitle = getString(R.string.auto_power_off);
        RecordingLimit autoPowerOff = settings.etc._autoPowerOff;
        RecordingLimit powerOffLimit = autoPowerOff == null ? RecordingLimit.Unknown : autoPowerOff;
        String autoPowerOffValue;
        // Unlike the shoot rows, a null or unmatched power-off limit shows the off label rather
        // than an empty value.
        switch (powerOffLimit) {
            case Off:
                autoPowerOffValue = getString(R.string.common_off);
                break;
            case VALUE_3MIN:
                autoPowerOffValue = getString(R.string.minutes_3);
                break;
            case VALUE_5MIN:
                autoPowerOffValue = getString(R.string.minutes_5);
                break;
            case VALUE_10MIN:
                autoPowerOffValue = getString(R.string.minutes_10);
                break;
            case VALUE_30MIN:
                autoPowerOffValue = getString(R.string.minutes_30);
                break;
            default:
                autoPowerOffValue = getString(R.string.common_off);
                break;
        }
        settingAdapter.items.set(12, new SettingItemData(2, 12, autoPowerOffTitle, autoPowerOffValue, false, false, 48));

        String autoLcdOffTitle = getString(R.string.auto_lcd_off);
        ClipLength autoLcdOff = settings.etc._lcdSleep;
        ClipLength lcdOffLength = autoLcdOff == null ? ClipLength.Unknown : autoLcdOff;
        String autoLcdOffValue;
        // Same fallback as power-off: a null or unmatched length shows off. VALUE_15SEC is the
        // only option given in seconds.
        switch (lcdOffLength) {
            case Off:
                autoLcdOffValue = getString(R.string.common_off);
                break;
            case VALUE_15SEC:
                autoLcdOffValue = getString(R.string.seconds_15);
                break;
            case VALUE_1MIN:
                autoLcdOffValue = getString(R.string.minutes_1);
                break;
            case VALUE_3MIN:
                autoLcdOffValue = getString(R.string.minutes_3);
                break;
            case VALUE_5MIN:
                autoLcdOffValue = getString(R.string.minutes_5);
                break;
            case VALUE_10MIN:
                autoLcdOffValue = getString(R.string.minutes_10);
                break;
            default:
                autoLcdOffValue = getString(R.string.common_off);
                break;
        }
        settingAdapter.items.set(13, new SettingItemData(2, 13, autoLcdOffTitle, autoLcdOffValue, false, false, 48));

        String indicatorTitle = getString(R.string.indicator_light);
        // The histogram row at position 6 is not rebuilt here, so it keeps the preference value
        // set in onCreate.
        settingAdapter.items.set(15, new SettingItemData(3, 15, indicatorTitle, null, settings.etc.led, false, 40));

        String languageTitle = getString(R.string.common_language);
        Language language = settings.info._language;
        Language currentLanguage = language == null ? Language.Unknown : language;
        String languageValue;
        // A null or unmatched language falls back to the English label, so this row never shows an
        // empty value.
        switch (currentLanguage) {
            case Korean:
                languageValue = getString(R.string.lang_kor);
                break;
            case English:
                languageValue = getString(R.string.lang_eng);
                break;
            case ChineseSimple:
                languageValue = getString(R.string.lang_chn_s);
                break;
            case ChineseTraditional:
                languageValue = getString(R.string.lang_chn_t);
                break;
            case Spanish:
                languageValue = getString(R.string.lang_spn);
                break;
            case French:
                languageValue = getString(R.string.lang_frn);
                break;
            case German:
                languageValue = getString(R.string.lang_ger);
                break;
            case Japan:
                languageValue = getString(R.string.lang_jpn);
                break;
            default:
                languageValue = getString(R.string.lang_eng);
                break;
        }
        settingAdapter.items.set(17, new SettingItemData(2, 17, languageTitle, languageValue, false, false, 48));

        // The list was hidden in onCreate. Only non-null settings reach this line, so the list
        // first appears once real values are filled in.
        binding.recyclerview.setVisibility(View.VISIBLE);
        // Rows are replaced directly in the items list, so a single full notify redraws them all
        // together.
        settingAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters here: launchers first, then the layout binding, a fresh row list and the
     * adapter, and finally the view model hooks and the item touch listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same callback classes are used twice and differ only in their second argument; for
        // example, SettingResultCallback with 0 feeds wifiLauncher and with 1 feeds
        // firmwareLauncher.
        wifiSettingsLauncher = registerIntentLauncher(new SettingResultCallback(this, 0));
        registerIntentLauncher(new SettingActivityResultCallback(this, 0));
        micOptionsSettingsLauncher = registerIntentLauncher(new SettingOptionResultCallback(this, 0));
        micVolumeSettingsLauncher = registerIntentLauncher(new ResultCallback(this, 8));
        languageSettingsLauncher = registerIntentLauncher(new MultiResultCallback(this, 11));
        autoPowerOffSettingsLauncher = registerIntentLauncher(new MultiCallback(this, 11));
        encoderTypeSettingsLauncher = registerIntentLauncher(new SettingResultCallback(this, 1));
        dateTimeSettingsLauncher = registerIntentLauncher(new SettingActivityResultCallback(this, 1));
        autoLcdOffSettingsLauncher = registerIntentLauncher(new SettingOptionResultCallback(this, 1));

        setContentView((ConstraintLayout) (binding = SettingListBinding.inflate(getLayoutInflater())).getRoot());
        settingAdapter = new SettingListAdapter();

        ((HeaderBinding) binding.header).title.setText(getString(R.string.preview_system_settings));
        ((HeaderBinding) binding.header).backButton.setOnClickListener(new ClickDispatcher(this, 7));

        // Cleared before adding so that positions start at 0 whatever the adapter already held;
        // the fixed indices in refreshSettings depend on this.
        settingAdapter.items.clear();

        // Section rows pass 0 for both leading arguments and take positions 0, 3, 11 and 16. Every
        // other row's second argument equals its list position; for example, head tracker is added
        // third and sits at 2.
        settingAdapter.addItem(new SettingItemData(0, 0, getString(R.string.connecting_setting), null, false, false, 58));
        settingAdapter.addItem(new SettingItemData(1, 1, getString(R.string.wi_fi), null, false, false, 56));
        settingAdapter.addItem(new SettingItemData(2, 2, getString(R.string.head_tracker), getString(R.string.common_off), false, false, 48));

        settingAdapter.addItem(new SettingItemData(0, 0, getString(R.string.video_setting), null, false, false, 58));
        settingAdapter.addItem(new SettingItemData(3, 4, getString(R.string.quick_shot), null, false, false, 40));
        settingAdapter.addItem(new SettingItemData(3, 5, getString(R.string.upside_down), null, false, false, 40));

        // The histogram state is read from local preferences under histogram_flag, defaulting to
        // false, rather than from the device settings.
        boolean isHistogramOn = PreferenceHelper.getBoolean(this, "histogram_flag", false);
        settingAdapter.addItem(new SettingItemData(3, 6, getString(R.string.histogram), null, isHistogramOn, false, 40));
        // Rows that refreshSettings fills start with an empty value; only head tracker starts as
        // Off.
        settingAdapter.addItem(new SettingItemData(2, 7, getString(R.string.mic_settings), "", false, false, 48));
        settingAdapter.addItem(new SettingItemData(2, 8, getString(R.string.mic_volume), "", false, false, 48));
        settingAdapter.addItem(new SettingItemData(2, 9, getString(R.string.encoder_type), "", false, false, 48));

        settingAdapter.addItem(new SettingItemData(1, 10, getString(R.string.face_id), null, false, false, 56));

        settingAdapter.addItem(new SettingItemData(0, 0, getString(R.string.etc_setting), null, false, false, 58));
        settingAdapter.addItem(new SettingItemData(1, 12, getString(R.string.auto_power_off), "", false, false, 48));
        settingAdapter.addItem(new SettingItemData(1, 13, getString(R.string.auto_lcd_off), "", false, false, 48));
        settingAdapter.addItem(new SettingItemData(2, 14, getString(R.string.date_time_setting), null, false, false, 56));
        settingAdapter.addItem(new SettingItemData(3, 15, getString(R.string.indicator_light), null, false, false, 40));

        settingAdapter.addItem(new SettingItemData(0, 0, getString(R.string.system_info), null, false, false, 58));
        settingAdapter.addItem(new SettingItemData(2, 17, getString(R.string.common_language), "", false, false, 48));
        settingAdapter.addItem(new SettingItemData(1, 18, getString(R.string.firmware_info), null, false, false, 56));
        settingAdapter.addItem(new SettingItemData(1, 19, getString(R.string.open_source_license), null, false, false, 56));
        settingAdapter.addItem(new SettingItemData(1, 20, getString(R.string.sdcard_format), null, false, false, 56));
        settingAdapter.addItem(new SettingItemData(1, 21, getString(R.string.system_reset), null, false, false, 56));

        // The adapter is attached now, but the list stays hidden until refreshSettings receives
        // non-null settings.
        binding.recyclerview.setAdapter(settingAdapter);
        binding.recyclerview.setVisibility(View.GONE);

        LifecycleOwnerExtensionKt.repeatOnStarted(this, new SettingsFlowJob(this, null));

        getSettingsViewModel().connectionErrorHandler = new ConnectionErrorHandler(this);
        // Both LiveData observers are bound to this activity, so they receive updates only while
        // it is started and are removed when it is destroyed.
        getSettingsViewModel().settingsData.observe(this, new LiveDataObserver(this, 2));
        getSettingsViewModel().resultData.observe(this, new ListenerAdapter(this, 3));

        RecyclerView recyclerView = binding.recyclerview;
        // Row clicks arrive through a touch listener on the list rather than through the adapter,
        // and are handed to SettingItemClickListener.
        RecyclerItemClickListener listener = new RecyclerItemClickListener(
            this,
            recyclerView,
            new SettingItemClickListener(this)
        );
        recyclerView.addOnItemTouchListener(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag lives in the view model, which survives configuration changes, so onResume must
        // clear it again or the view model would stay marked as paused.
        getSettingsViewModel().isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getSettingsViewModel().isPaused = false;
    }
}
