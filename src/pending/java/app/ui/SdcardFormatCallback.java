/*
 * Runs when a Response.Command result arrives and shows the app_sdcard_format_done dialog over
 * SettingActivity. Nothing inside the command is read, so every result that reaches this callback
 * shows the same dialog.
 */
package app.ui;

import app.dialog.AppDialogs;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

public final class SdcardFormatCallback extends xb.j_2 implements wb.l_2 {
    public final SettingActivity activity;

    public SdcardFormatCallback(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Object invoke(Object obj) {
        g1.b_2.m((Response.Command) obj, "it");
        AppDialogs.showDialog(this.activity, "app_sdcard_format_done", true);
        return lb.h_2.a;
    }
}
