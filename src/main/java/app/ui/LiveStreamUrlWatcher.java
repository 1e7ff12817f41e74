/*
 * Calls LiveStreamSettingsActivity.updateDoneButton on every onTextChanged, so the done button
 * tracks the field being watched. The before- and after-change callbacks are empty, and the code
 * matches LiveStreamSettingsWatcher line for line.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritabex.camy.LiveStreamSettingsActivity;

public final class LiveStreamUrlWatcher implements TextWatcher {
    public final LiveStreamSettingsActivity activity;

    public LiveStreamUrlWatcher(LiveStreamSettingsActivity liveStreamSettingsActivity) {
        this.activity = liveStreamSettingsActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        this.activity.updateDoneButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
