/*
 * View binding of layout activity_stream_key, the empty screen the Twitch and Facebook key steps
 * show while their login runs.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritabex.camy.R;

public final class ActivityStreamKeyBinding {
    public final ConstraintLayout root;

    public ActivityStreamKeyBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ActivityStreamKeyBinding inflate(LayoutInflater inflater) {
        return new ActivityStreamKeyBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_stream_key, null, false));
    }
}
