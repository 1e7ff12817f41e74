/*
 * Gives SettingActivity's ViewModelLazy the activity's ViewModelStore, so the view model is kept
 * in that store and reused for as long as the store lives.
 */
package com.pritabex.camy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingActivity$ViewModelStoreProducer extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public SettingActivity$ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
