/*
 * Watches a text field in the live-stream settings screen. Every text change asks the activity to
 * re-evaluate its done button; the before and after hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritabex.camy.LiveStreamSettingsActivity;

public final class LiveStreamTextWatcher implements TextWatcher {
    public final LiveStreamSettingsActivity activity;

    public LiveStreamTextWatcher(LiveStreamSettingsActivity liveStreamSettingsActivity) {
        activity = liveStreamSettingsActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) { }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int noRequestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
        // Runs for each change of the text, including deletions and pastes.
        activity.updateDoneButton();
    }
}
