/*
 * Touch listener that calls performClick for every event it gets and hides the AI edit screen's
 * sections when a finger first goes down.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.pritabex.camy.EditAIActivity;

public final class EditAiTouchListener implements View.OnTouchListener {
    public final EditAIActivity activity;

    public EditAiTouchListener(EditAIActivity editAIActivity) {
        this.activity = editAIActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditAIActivity editAIActivity = this.activity;
        MediaPlayer mediaPlayer = EditAIActivity.mediaPlayer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editAIActivity, "this$0");
        view.performClick();
        // Action 0 is MotionEvent.ACTION_DOWN; move, up and cancel events fall through without
        // hiding anything.
        switch (motionEvent.getAction()) {
            case 0:
                editAIActivity.hideSections();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
