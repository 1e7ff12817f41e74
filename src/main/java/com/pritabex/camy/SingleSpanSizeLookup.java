/*
 * Used by setGridSpanCount so that each clip fills one column of the grid.
 */
package com.pritabex.camy;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // Every item takes exactly one span
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
