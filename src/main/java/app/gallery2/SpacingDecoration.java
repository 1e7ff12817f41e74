/*
 * Puts an even gap around every item in a RecyclerView by giving each side half of the configured
 * spacing.
 */
package app.gallery2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);

        // Neighbouring items each add half, so a spacing of 10 gives 5 per side and 10 between
        // items. Odd values round down, so 11 gives 5.
        int halfSpacing = this.spacing / 2;
        outRect.left = halfSpacing;
        outRect.top = halfSpacing;
        outRect.right = halfSpacing;
        outRect.bottom = halfSpacing;
    }
}
