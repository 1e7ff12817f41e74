/*
 * Gives SettingActivity's ViewModelLazy the activity's default ViewModelProvider.Factory, which
 * the lazy fetches by calling invoke when the view model is first requested.
 */
package com.pritabex.camy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingActivity$ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public SettingActivity$ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Looked up on each invoke rather than stored at construction.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
