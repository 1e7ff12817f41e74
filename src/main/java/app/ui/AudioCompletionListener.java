/*
 * Clears the audio list's selection in `EditAIActivity` when playback finishes, so no track stays
 * marked as playing.
 */
package app.ui;

import android.media.MediaPlayer;

import app.gallery2.AudioAdapter;

import com.pritabex.camy.EditAIActivity;

import kotlin.jvm.internal.Intrinsics;

// Playback completion listener used in EditAIActivity
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final EditAIActivity activity;

    public AudioCompletionListener(EditAIActivity activity) {
        this.activity = activity;
    }

    // when playback completes, reset selection in audio adapter
    @Override
    public final void onCompletion(MediaPlayer mp) {
        EditAIActivity editActivity = activity;
        MediaPlayer media = EditAIActivity.mediaPlayer;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        AudioAdapter adapter = editActivity.audioAdapter;
        // Completion can fire at any time after playback starts. If `audioAdapter` is still unset,
        // this throws instead of clearing.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
        adapter.clearSelection();
    }
}
