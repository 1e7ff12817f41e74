/*
 * Supplies a new ProgressDialogFragment on each invoke; SettingActivity passes the shared INSTANCE
 * to ErrorMapper.lazy for its helper field.
 */
package com.pritabex.camy;

import app.dialog.ProgressDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingActivity$ProgressDialogProvider extends Lambda<ProgressDialogFragment>
        implements Function0<ProgressDialogFragment> {
    public static final SettingActivity$ProgressDialogProvider INSTANCE = new SettingActivity$ProgressDialogProvider();

    public SettingActivity$ProgressDialogProvider() {
        // Arity 0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public ProgressDialogFragment invoke() {
        return new ProgressDialogFragment();
    }
}
