/*
 * Draws a thin translucent grid over the preview, with columnCount vertical and rowCount
 * horizontal lines spaced evenly across the view; the two counts are swapped when the landscape
 * flag changes.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pritabex.camy.R;

import androidx.core.content.ContextCompat;

public final class PreviewGridLines extends View {
    public final Paint paint;
    public boolean landscape;
    /**
     * Both start at 2, giving a 3-by-3 grid of cells.
     */
    public int columnCount;
    public int rowCount;

    public PreviewGridLines(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PreviewGridLines(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.columnCount = 2;
        this.rowCount = 2;
        Paint paint = new Paint();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the stroke is 1.5dp converted to pixels for
        // this screen.
        paint.setStrokeWidth(TypedValue.applyDimension(1, 1.5F, context.getResources().getDisplayMetrics()));
        paint.setColor(ContextCompat.getColor(context, R.color.cmy_color_white_30));
        this.paint = paint;
    }


    // Draws evenly spaced vertical lines, then evenly spaced horizontal lines.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int row = 0;
        int columnCount = this.columnCount;

        float offset;
        for(int column = 0; column < columnCount; ++column) {
            // Line i sits at (i+1)/(count+1) of the size: with 2 columns and a width of 300, the
            // lines fall at x=100 and x=200 and never on the edges.
            offset = (column + 1.0F) * (1.0F / (float)(this.columnCount + 1));
            canvas.drawLine(offset * (float)this.getWidth(), 0.0F, offset * (float)this.getWidth(), (float)this.getHeight(), this.paint);
        }

        int rowCount = this.rowCount;

        for(; row < rowCount; ++row) {
            offset = (row + 1.0F) * (1.0F / (float)(this.rowCount + 1));
            canvas.drawLine(0.0F, offset * (float)this.getHeight(), (float)this.getWidth(), offset * (float)this.getHeight(), this.paint);
        }

    }

    public final void setLandscape(boolean landscape) {
        // Counts are swapped only on a real change and only when they differ; with the default 2
        // and 2 nothing is swapped or redrawn, though the flag is still stored.
        if (landscape != this.landscape) {
            int columns = this.columnCount;
            int rows = this.rowCount;
            if (columns != rows) {
                this.columnCount = rows;
                this.rowCount = columns;
                this.invalidate();
            }
        }

        this.landscape = landscape;
    }
}
