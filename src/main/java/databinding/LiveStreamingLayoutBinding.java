/*
 * View binding of layout dialog_body_live_streaming (the live-streaming list body of
 * dialog_custom).
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LiveStreamingLayoutBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public LiveStreamingLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
