/*
 * Runs when a Response.Command result arrives and shows the app_sdcard_format_done dialog over
 * SettingActivity. Nothing inside the command is read, so every result that reaches this callback
 * shows the same dialog.
 */
package app.ui;

import app.dialog.AppDialogs;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

public final class SdcardFormatCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity activity;

    public SdcardFormatCallback(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Response.Command) obj, "it");
        AppDialogs.showDialog(this.activity, "app_sdcard_format_done", true);
        return kotlin.Unit.INSTANCE;
    }
}
