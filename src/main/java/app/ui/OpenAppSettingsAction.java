/*
 * Opens the system app-details screen for this app's own package and starts it through the
 * activity's permission-settings result launcher, so the outcome is delivered to that launcher's
 * callback on the activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.pritabex.camy.LiveStreamSettingsActivity;

public final class OpenAppSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LiveStreamSettingsActivity activity;

    public OpenAppSettingsAction(LiveStreamSettingsActivity liveStreamSettingsActivity) {
        super(0);
        this.activity = liveStreamSettingsActivity;
    }

    @Override
    public Object invoke() {
        // The data URI is built from the scheme "package" and the package name; for example, a
        // package com.example.demo gives package:com.example.demo, which selects whose details
        // page opens.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        ActivityResultLauncher<Intent> launcher = activity.settingsLauncher;
        // The launcher must be registered on the activity before this runs; if it is still null
        // the method ends in throw null and nothing is launched.
        if (launcher == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("permissionSettingsLauncher");
            throw null;
        }
        launcher.launch(intent, null);
        return kotlin.Unit.INSTANCE;
    }
}
