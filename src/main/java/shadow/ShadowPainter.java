/*
 * Holds the colors and paints for drawing a shadow from one base color. setShadowColor derives
 * three colors from it and puts the first on ambientPaint, and the constructor starts from black.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    public int ambientColor;
    public int spotColor;
    public int penumbraColor;

    public final Paint ambientPaint = new Paint();
    public final Path shadowPath = new Path();

    public Paint transparentPaint = new Paint();

    public final Paint fillPaint;
    public final Paint backupPaint;

    public ShadowPainter() {

        setShadowColor(Color.BLACK);

        transparentPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        backupPaint = new Paint(fillPaint);
    }

    public void setShadowColor(int color) {
        // In integer math 255 * 27 / 100 is 68 and 255 * 8 / 100 is 20; penumbraColor is derived
        // with 0.
        ambientColor = ColorUtils.setAlphaComponent(color, 255 * 27 / 100);
        spotColor = ColorUtils.setAlphaComponent(color, 255 * 8 / 100);
        penumbraColor = ColorUtils.setAlphaComponent(color, 0);

        ambientPaint.setColor(ambientColor);
    }

    /**
     * These arrays are static, so every ShadowPainter shares them; each colors array has one slot
     * per entry of its stops array.
     */
    public static final int[] sideColors = new int[3];
    public static final float[] sideStops = new float[]{0.f, .5f, 1f};

    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = new float[]{0.f, 0.f, .5f, 1f};

}
