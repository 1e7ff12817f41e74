/*
 * Handles taps on the AI edit screen's background-music list, using one MediaPlayer held in a
 * static field on EditAIActivity. A row with no track stops playback. Tapping the already selected
 * row toggles pause and play. Tapping another row stops the old player and replaces it with a new
 * one, which is loaded from the track's asset file and started. Afterwards the item is marked
 * selected, its playing flag is copied from the player, and its row is redrawn.
 */
package app.ui;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.AiAudioItem;
import app.gallery2.AudioTrack;
import app.gallery2.OnItemClickListener;

import com.pritabex.camy.EditAIActivity;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EditAiAudioClickListener implements OnItemClickListener {
    public final EditAIActivity activity;

    public EditAiAudioClickListener(EditAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");

        AiAudioItem item = null;
        Object value = view.getTag();
        if (value instanceof AiAudioItem) {
            item = (AiAudioItem)value;
        }
        if (item == null) {
            return;
        }

        boolean noAudio = item.bgm == null;

        // A row without a track only stops the player.
        if (noAudio) {
            MediaPlayer mp = EditAIActivity.mediaPlayer;
            if (mp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mp.stop();
        } else if (item.isSelected) {
            MediaPlayer mp = EditAIActivity.mediaPlayer;
            if (mp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            // On the selected row the tap toggles: a playing player pauses, and a paused one
            // resumes.
            if (mp.isPlaying()) {
                mp.pause();
            } else {
                mp.start();
            }
        } else {
            MediaPlayer mp = EditAIActivity.mediaPlayer;
            if (mp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            mp.stop();

            EditAIActivity activity = this.activity;
            AudioTrack audioTrack = item.bgm;
            String assetName;
            // A missing track or file name gives an empty asset name. If opening the name fails,
            // the IOException is printed and fd stays null.
            if (audioTrack == null || (assetName = audioTrack.getFileName()) == null) {
                assetName = "";
            }
            Objects.requireNonNull(activity);

            AssetFileDescriptor fd = null;
            try {
                fd = activity.getResources().getAssets().openFd(assetName);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The old player is released, and a new one is stored back in the static field so
            // later taps use the new instance.
            mp.release();
            mp = new MediaPlayer();
            EditAIActivity.mediaPlayer = mp;
            activity.ownedPlayer = mp;

            // Without a descriptor no data source is set on the new player.
            if (fd != null) {
                try {
                    mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                mp.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The completion listener is attached before start, so it is in place for the end of
            // the track.
            mp.setOnCompletionListener(new AudioCompletionListener(activity));
            mp.start();
        }

        item.isSelected = true;
        MediaPlayer mp = EditAIActivity.mediaPlayer;
        if (mp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
        // isPlaying is read after the branch above, so it reflects the stop, pause or start just
        // done; the row is then rebound to show it.
        item.isPlaying = mp.isPlaying();
        RecyclerView.Adapter<?> adapter = activity.audioAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
        adapter.notifyItemRangeChanged(position, 1, null);
    }
}
