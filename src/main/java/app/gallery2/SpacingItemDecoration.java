/*
 * Adds fixed spacing around every list item except the last one.
 */
package app.gallery2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int right;
    public final int bottom;
    public final int top;

    /**
     * The arguments come in left, top, right, bottom order, which differs from the order the
     * fields are declared in.
     */
    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams newLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        newLayoutParams.getViewLayoutPosition();

        // The rect is zeroed first, so the last item gets all-zero offsets.
        outRect.set(0, 0, 0, 0);

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();

        // The last item gets no spacing.
        if (!(adapter != null && position == adapter.getItemCount() - 1)) {
            // When the adapter is null, every item gets the spacing, because the last-position
            // test needs an item count.
            outRect.left = this.left;
            outRect.top = this.top;
            outRect.right = this.right;
            outRect.bottom = this.bottom;
        }

    }
}
