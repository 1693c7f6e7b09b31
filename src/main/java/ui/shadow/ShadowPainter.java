/*
 * Holds the paints and colours for drawing gradient shadows from one base colour, which starts as
 * black. setBaseColor derives three alpha steps from that colour and gives the strongest one to
 * the edge paint.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Colors and paints used to draw gradient shadows.
 */
public final class ShadowPainter {

    /**
     * These colour arrays are static, so every instance shares them; the stop arrays fix the
     * gradient positions.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = new float[]{0f, 0.5f, 1f};

    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = new float[]{0f, 0f, 0.5f, 1f};

    public int startColor, midColor, endColor;

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint edgePaint = new Paint();
    public final Paint cornerPaint;
    public final Paint shadowPaint;

    public ShadowPainter() {
        setBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        // The copy takes the corner paint's dither flag and fill style, so both paints start with
        // the same settings.
        shadowPaint = new Paint(cornerPaint);
    }

    public final void setBaseColor(int baseColor) {
        // Alphas are out of 255: 68 is about 27% opacity, 20 about 8%, and 0 fully transparent.
        startColor = ColorUtils.setAlphaComponent(baseColor, 68);
        midColor = ColorUtils.setAlphaComponent(baseColor, 20);
        endColor = ColorUtils.setAlphaComponent(baseColor, 0);
        edgePaint.setColor(startColor);
    }
}
