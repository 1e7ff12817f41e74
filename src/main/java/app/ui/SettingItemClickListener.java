/*
 * Dispatches taps on the settings list to the action for each row type: opening a sub-screen
 * seeded with the current value, flipping a boolean device setting and pushing it through the view
 * model, toggling a local preference, or showing a notice or confirmation dialog. The row type is
 * read from the adapter item at the tapped position. Most branches read the activity's cached
 * Response.Settings and do nothing when it or the needed section is null. Screens that hand a
 * value back are started through the activity's matching result launcher, so their results land in
 * that launcher's callback, while read-only screens use a plain startActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.SettingEncoderActivity;
import com.pritabex.camy.SettingFaceIdActivity;
import com.pritabex.camy.SettingFirmwareInfoActivity;
import com.pritabex.camy.SettingLanguageActivity;
import com.pritabex.camy.SettingLcdOffActivity;
import com.pritabex.camy.SettingLicenseActivity;
import com.pritabex.camy.SettingMicOptionsActivity;
import com.pritabex.camy.SettingMicVolumeActivity;
import com.pritabex.camy.SettingPowerOffActivity;
import com.pritabex.camy.SettingTimeSetActivity;
import com.pritabex.camy.SettingWifiActivity;
import com.pritabex.camy.api.ClipLength;
import com.pritabex.camy.api.Language;
import com.pritabex.camy.api.PercentLevel;
import com.pritabex.camy.api.RecordingLimit;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.StorageKind;
import com.pritabex.camy.api.StorageState;
import com.pritabex.camy.api.VideoFormat;

import app.dialog.AppDialogs;
import app.gallery2.RecyclerItemClickListener;
import app.gallery2.SettingItemData;
import app.gallery2.SettingListAdapter;
import app.util.PreferenceHelper;

/**
 * Holds only the activity, and every branch reads its fields at click time, so a tap always works
 * on whatever settings snapshot is current then.
 */
public final class SettingItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Long presses on setting rows have no effect.
     */
    @Override
    public void onItemLongClick(View view, int i) {
    }

    @Override
    public void onItemClick(View view, int i) {
        String string;
        Response.SettingItem.Etc etc;
        // -1 is RecyclerView.NO_POSITION, which matches no row, so the tap is dropped before the
        // list is indexed.
        if (i == -1) {
            return;
        }
        SettingListAdapter settingListAdapter = this.activity.settingAdapter;
        // The adapter must be set before any tap arrives; a null adapter ends in throw null
        // instead of a silent return.
        if (settingListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingAdapter");
            throw null;
        }
        // Each case returns by itself and none falls through; types without a case, such as 3, 11
        // and 16, reach default and do nothing.
        switch (settingListAdapter.items.get(i).settingType) {
            // Wi-Fi row: opens the Wi-Fi screen with the current information string under
            // "setting_wifi", and ignores the tap if the settings, the wifi section or its
            // information is null.
            case 1:
                SettingActivity settingActivity = this.activity;
                Response.Settings settings = settingActivity.settings;
                if (settings != null) {
                    Response.SettingItem.Wifi wifi = settings.wifi;
                    if (wifi != null && (string = wifi.information) != null) {
                        Intent intent = new Intent(settingActivity, (Class<?>) SettingWifiActivity.class);
                        intent.putExtra("setting_wifi", string);
                        // Every result launcher used in this method has to be registered on the
                        // activity beforehand; a null launcher ends in throw null instead of
                        // launching.
                        ActivityResultLauncher<Intent> wifiLauncher = settingActivity.wifiSettingsLauncher;
                        if (wifiLauncher != null) {
                            wifiLauncher.launch(intent, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("wifiSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // The head tracker row only shows a notice with the not-supported message and changes
            // nothing.
            case 2:
                SettingActivity settingActivity2 = this.activity;
                String string2 = settingActivity2.getString(R.string.common_message_head_tracker_not_supported_yet);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.str…racker_not_supported_yet)");
                AppDialogs.showMessageDialog(settingActivity2, null, string2, "app_notice", false, 18);
                return;
            // Quick shot: flips the flag on the cached shoot section itself, then sends the whole
            // section through updateSetting with ToggleRefreshCallbackB, which refreshes the
            // settings when it receives a result.
            case 4:
                SettingActivity settingActivity3 = this.activity;
                Response.Settings settings2 = settingActivity3.settings;
                if (settings2 != null) {
                    Response.SettingItem.Shoot shoot = settings2.shoot;
                    if (shoot != null) {
                        // The new value is written into the cached object before the request is
                        // made; for example, false becomes true, and the cached settings hold true
                        // from this point on.
                        boolean quickShot = !shoot.quickShot;
                        shoot.quickShot = quickShot;
                        settingActivity3.getSettingsViewModel().updateSetting(shoot, new ToggleRefreshCallbackB(settingActivity3));
                        return;
                    }
                    return;
                }
                return;
            // Upside-down uses the same flip-then-update steps on the shoot section, with
            // ToggleRefreshCallbackC as the callback.
            case 5:
                SettingActivity settingActivity4 = this.activity;
                Response.Settings settings3 = settingActivity4.settings;
                if (settings3 != null) {
                    Response.SettingItem.Shoot shoot2 = settings3.shoot;
                    if (shoot2 != null) {
                        boolean upsideDown = !shoot2.upsideDown;
                        shoot2.upsideDown = upsideDown;
                        settingActivity4.getSettingsViewModel().updateSetting(shoot2, new ToggleRefreshCallbackC(settingActivity4));
                        return;
                    }
                    return;
                }
                return;
            // Histogram is kept only in the app: it flips switchOn on the list item, writes the
            // item back at the same position and stores the new value under "histogram_flag". No
            // device request is made.
            case 6:
                SettingActivity settingActivity5 = this.activity;
                SettingListAdapter settingListAdapter2 = settingActivity5.settingAdapter;
                if (settingListAdapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingAdapter");
                    throw null;
                }
                Object obj = settingListAdapter2.items.get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "listData[position]");
                SettingItemData settingItemData = (SettingItemData) obj;
                // For example, a row showing on becomes off, and false is the value stored in the
                // preference below.
                boolean switchOn = !settingItemData.switchOn;
                settingItemData.switchOn = switchOn;
                SettingListAdapter settingListAdapter3 = settingActivity5.settingAdapter;
                if (settingListAdapter3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingAdapter");
                    throw null;
                }
                settingListAdapter3.items.set(i, settingItemData);
                RecyclerView.Adapter<?> adapter = settingActivity5.settingAdapter;
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                // The preference is written after the list item changes, so the stored flag
                // matches what the row now shows.
                PreferenceHelper.putBoolean(settingActivity5, "histogram_flag", switchOn);
                return;
            // Internal mic options: a missing value is replaced by StorageKind.Unknown, so the
            // sub-screen always gets a non-null "setting_mic_options" extra. The picker rows below
            // follow the same default-then-launch pattern.
            case 7:
                SettingActivity settingActivity6 = this.activity;
                Response.Settings settings4 = settingActivity6.settings;
                if (settings4 != null) {
                    Response.SettingItem.Shoot shoot3 = settings4.shoot;
                    if (shoot3 != null) {
                        StorageKind micOptions = shoot3.internalMicOptions;
                        if (micOptions == null) {
                            micOptions = StorageKind.Unknown;
                        }
                        Intent intent2 = new Intent(settingActivity6, (Class<?>) SettingMicOptionsActivity.class);
                        intent2.putExtra("setting_mic_options", micOptions);
                        ActivityResultLauncher<Intent> micOptionsLauncher = settingActivity6.micOptionsSettingsLauncher;
                        if (micOptionsLauncher != null) {
                            micOptionsLauncher.launch(intent2, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("micOptionsSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // External mic volume defaults to PercentLevel.Unknown and is passed under
            // "setting_mic_volume".
            case 8:
                SettingActivity settingActivity7 = this.activity;
                Response.Settings settings5 = settingActivity7.settings;
                if (settings5 != null) {
                    Response.SettingItem.Shoot shoot4 = settings5.shoot;
                    if (shoot4 != null) {
                        PercentLevel micVolume = shoot4.externalMicVolume;
                        if (micVolume == null) {
                            micVolume = PercentLevel.Unknown;
                        }
                        Intent intent3 = new Intent(settingActivity7, (Class<?>) SettingMicVolumeActivity.class);
                        intent3.putExtra("setting_mic_volume", micVolume);
                        ActivityResultLauncher<Intent> micVolumeLauncher = settingActivity7.micVolumeSettingsLauncher;
                        if (micVolumeLauncher != null) {
                            micVolumeLauncher.launch(intent3, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("micVolumeSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // The output video format defaults to VideoFormat.Unknown and goes to the encoder
            // screen under "setting_output".
            case 9:
                SettingActivity settingActivity8 = this.activity;
                Response.Settings settings6 = settingActivity8.settings;
                if (settings6 != null) {
                    Response.SettingItem.Shoot shoot5 = settings6.shoot;
                    if (shoot5 != null) {
                        VideoFormat videoFormat = shoot5.output;
                        if (videoFormat == null) {
                            videoFormat = VideoFormat.Unknown;
                        }
                        Intent intent4 = new Intent(settingActivity8, (Class<?>) SettingEncoderActivity.class);
                        intent4.putExtra("setting_output", videoFormat);
                        ActivityResultLauncher<Intent> encoderLauncher = settingActivity8.encoderTypeSettingsLauncher;
                        if (encoderLauncher != null) {
                            encoderLauncher.launch(intent4, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("encoderTypeSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // The Face ID screen needs no current value and its result is not collected, so it is
            // started directly.
            case 10:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingFaceIdActivity.class));
                return;
            // Auto power-off reads etc.autoPowerOff, substitutes RecordingLimit.Unknown when it is
            // missing, and sends it under "setting_power_off".
            case 12:
                SettingActivity settingActivity9 = this.activity;
                Response.Settings settings7 = settingActivity9.settings;
                if (settings7 != null) {
                    Response.SettingItem.Etc etc2 = settings7.etc;
                    if (etc2 != null) {
                        RecordingLimit recordingLimit = etc2._autoPowerOff;
                        if (recordingLimit == null) {
                            recordingLimit = RecordingLimit.Unknown;
                        }
                        Intent intent5 = new Intent(settingActivity9, (Class<?>) SettingPowerOffActivity.class);
                        intent5.putExtra("setting_power_off", recordingLimit);
                        ActivityResultLauncher<Intent> powerOffLauncher = settingActivity9.autoPowerOffSettingsLauncher;
                        if (powerOffLauncher != null) {
                            powerOffLauncher.launch(intent5, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoPowerOffSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // LCD sleep reads etc.lcdSleep as a ClipLength, defaults to ClipLength.Unknown, and
            // sends it under "setting_lcd_off".
            case 13:
                SettingActivity settingActivity10 = this.activity;
                Response.Settings settings8 = settingActivity10.settings;
                if (settings8 != null) {
                    Response.SettingItem.Etc etc3 = settings8.etc;
                    if (etc3 != null) {
                        ClipLength clipLength = etc3._lcdSleep;
                        if (clipLength == null) {
                            clipLength = ClipLength.Unknown;
                        }
                        Intent intent6 = new Intent(settingActivity10, (Class<?>) SettingLcdOffActivity.class);
                        intent6.putExtra("setting_lcd_off", clipLength);
                        ActivityResultLauncher<Intent> lcdOffLauncher = settingActivity10.autoLcdOffSettingsLauncher;
                        if (lcdOffLauncher != null) {
                            lcdOffLauncher.launch(intent6, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoLcdOffSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // Date and time needs only the etc section; if the settings or etc is null, the tap is
            // ignored.
            case 14:
                Response.Settings settings9 = this.activity.settings;
                if (settings9 != null && (etc = settings9.etc) != null) {
                    long epochTime = etc.time;
                    SettingActivity settingActivity11 = this.activity;
                    Intent intent7 = new Intent(settingActivity11, (Class<?>) SettingTimeSetActivity.class);
                    // The epoch value travels as a decimal String extra rather than a long; for
                    // example, 12345 becomes "12345".
                    intent7.putExtra("setting_epoch_time", Long.valueOf(epochTime).toString());
                    ActivityResultLauncher<Intent> dateTimeLauncher = settingActivity11.dateTimeSettingsLauncher;
                    if (dateTimeLauncher != null) {
                        dateTimeLauncher.launch(intent7, null);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dateTimeSettingsLauncher");
                        throw null;
                    }
                }
                return;
            // The LED row flips etc.led in place and sends the etc section, with
            // ToggleRefreshCallbackA as the callback.
            case 15:
                SettingActivity settingActivity12 = this.activity;
                Response.Settings settings10 = settingActivity12.settings;
                if (settings10 != null) {
                    Response.SettingItem.Etc etc4 = settings10.etc;
                    if (etc4 != null) {
                        boolean led = !etc4.led;
                        etc4.led = led;
                        settingActivity12.getSettingsViewModel().updateSetting(etc4, new ToggleRefreshCallbackA(settingActivity12));
                        return;
                    }
                    return;
                }
                return;
            // Language defaults to Language.Unknown and is passed under "setting_language".
            case 17:
                SettingActivity settingActivity13 = this.activity;
                Response.Settings settings11 = settingActivity13.settings;
                if (settings11 != null) {
                    Response.SettingItem.Info info = settings11.info;
                    if (info != null) {
                        Language language = info._language;
                        if (language == null) {
                            language = Language.Unknown;
                        }
                        Intent intent8 = new Intent(settingActivity13, (Class<?>) SettingLanguageActivity.class);
                        intent8.putExtra("setting_language", language);
                        ActivityResultLauncher<Intent> languageLauncher = settingActivity13.languageSettingsLauncher;
                        if (languageLauncher != null) {
                            languageLauncher.launch(intent8, null);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("languageSettingsLauncher");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // Firmware info is read-only: the screen opens with startActivity only when fwVersion
            // is non-null, and otherwise the tap does nothing.
            case 18:
                SettingActivity settingActivity14 = this.activity;
                Response.Settings settings12 = settingActivity14.settings;
                if (settings12 != null) {
                    Response.SettingItem.Info info2 = settings12.info;
                    if (info2 != null) {
                        String fwVersion = info2.fwVersion;
                        if (fwVersion != null) {
                            Intent intent9 = new Intent(settingActivity14, (Class<?>) SettingFirmwareInfoActivity.class);
                            intent9.putExtra("setting_firmware", fwVersion);
                            settingActivity14.startActivity(intent9);
                        }
                        return;
                    }
                    return;
                }
                return;
            // The license screen opens with no extras and no result.
            case 19:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingLicenseActivity.class));
                return;
            // Storage format row: Inserted or Full leaves the message null and goes to the
            // "app_sdcard_format" confirmation, Ejected shows the ejected notice, any other state
            // shows the error notice, and a null sdState does nothing.
            case 20:
                SettingActivity settingActivity15 = this.activity;
                StorageState storageState = settingActivity15.sdState;
                if (storageState != null) {
                    switch (storageState) {
                        case Inserted:
                        case Full:
                            string = null;
                            break;
                        case Ejected:
                            string = settingActivity15.getString(R.string.common_popup_sdcard_ejected);
                            break;
                        default:
                            string = settingActivity15.getString(R.string.common_popup_sdcard_error);
                            break;
                    }
                    // A null message means formatting may proceed; any message blocks the
                    // confirmation and shows a notice instead. For example, Full still reaches the
                    // confirmation.
                    if (string == null) {
                        SettingActivity.showConfirmDialog(settingActivity15, "app_sdcard_format");
                        return;
                    } else {
                        AppDialogs.showMessageDialog(settingActivity15, null, string, "app_notice", false, 18);
                        return;
                    }
                }
                return;
            // System reset always asks for confirmation first, whatever the state of the settings.
            case 21:
                SettingActivity.showConfirmDialog(this.activity, "app_system_reset");
                return;
            default:
                return;
        }
    }
}
