/*
 * Re-runs LiveStreamSettingsActivity.updateDoneButton on every edit of the text field it watches.
 * Only onTextChanged does any work. The before- and after-change callbacks of TextWatcher are left
 * empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritabex.camy.LiveStreamSettingsActivity;

public final class LiveStreamSettingsWatcher implements TextWatcher {
    public final LiveStreamSettingsActivity activity;

    public LiveStreamSettingsWatcher(LiveStreamSettingsActivity activity) {
        this.activity = activity;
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
