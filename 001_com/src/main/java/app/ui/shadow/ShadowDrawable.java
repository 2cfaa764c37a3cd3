/*
 * Draws soft shadow pieces on a Canvas after applying a given matrix: an arc wedge filled with a
 * radial gradient, and a rectangle filled with a vertical linear gradient. Both fade between three
 * shades of one base color, with alpha 0x44, 0x14 and 0x00, which setBaseColor derives. The color
 * and stop arrays are static and rewritten just before each gradient is built, so all instances
 * share them. Both draw methods change the RectF passed in.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawable{
    private static final int[] radialColors = new int[4];
    /**
     * Stops 1 and 2 are overwritten on every arc draw to fit the current shadow size.
     */
    private static final float[] radialStops = new float[] { 0f, 0f, 0.5f, 1f };

    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[] { 0f, 0.5f, 1f };

    private final Path cornerPath = new Path();
    private final Paint cornerPaint;
    private final Paint centerPaint;
    private final Paint edgePaint;

    private int midShadowColor;
    private int lightShadowColor;
    private int clearColor;

    public ShadowDrawable(){
        // Defaults to opaque black as the base color.
        this(0xFF000000);
    }
    public ShadowDrawable(final int baseColor)
    {
        // This runs before centerPaint is assigned, so the null check in setBaseColor skips it and
        // the color is set again below.
        setBaseColor(baseColor);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        centerPaint = new Paint();
        centerPaint.setColor(midShadowColor);

        // Copies cornerPaint's dither flag and fill style.
        edgePaint = new Paint(cornerPaint);
    }

    public void setBaseColor(int color){
        // Only alpha changes: mid is about 27% opaque, light about 8% and clear fully transparent,
        // all in the same RGB.
        midShadowColor = ColorUtils.setAlphaComponent(color, 0x44);
        lightShadowColor = ColorUtils.setAlphaComponent(color, 0x14);
        clearColor = ColorUtils.setAlphaComponent(color, 0x00);
        if (centerPaint != null) centerPaint.setColor(midShadowColor);
    }

    public Paint getCenterPaint()
    {
        return centerPaint;
    }

    public void drawArcShadow(Canvas canvas, final Matrix shadowMatrix, RectF bounds, int shadowSize,
            float startAngle, float sweepAngle)
    {
        // A negative sweep fills the arc inside the given bounds without clipping; otherwise the
        // bounds are grown and the original wedge is clipped away, leaving a ring of shadow
        // outside it.
        boolean drawInsideBounds = sweepAngle < 0;
        Path path = cornerPath;
        // Draw the gradient that appears inside bounds
        if (drawInsideBounds)
        {
            radialColors[0] = 0x00;
            radialColors[1] = clearColor;
            radialColors[2] = lightShadowColor;
            radialColors[3] = midShadowColor;
        }
        else
        {
            // The wedge of the original bounds is built before the inset and used later as the
            // clip.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());  // the center point of arc
            // ** Note that the angle is measured clockwise
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();

            float offset = -shadowSize;
            // A negative inset grows the bounds by shadowSize on every side, and the caller's
            // RectF is changed too.
            bounds.inset(offset, offset);

            radialColors[0] = 0x00;
            radialColors[1] = midShadowColor;
            radialColors[2] = lightShadowColor;
            radialColors[3] = clearColor;
        }
        // The fade covers the outer shadowSize of the radius. For example, width 100 and
        // shadowSize 10 give radius 50 and progress 1 - 10/50 = 0.8, so the stops become 0, 0.8,
        // 0.9 and 1.
        float shadowProgress = 1f - ((float) shadowSize / (bounds.width() / 2f));
        radialStops[1] = shadowProgress;
        radialStops[2] = (shadowProgress + ((1f - shadowProgress) / 2f));

        cornerPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(),
                bounds.width() / 2f, radialColors, radialStops, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(shadowMatrix);
        if (!drawInsideBounds)
        {
            // DIFFERENCE excludes the original wedge, so only the grown ring is painted.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
        // useCenter is true, so a pie slice from the center is filled, not just the arc line.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    public void drawRectShadow(Canvas canvas, final Matrix shadowMatrix, RectF bounds, int shadowSize)
    {
        // These two lines grow the rect upward by shadowSize; for example, top 100, bottom 200 and
        // size 10 become top 90, bottom 200.
        bounds.bottom = bounds.bottom + (float)(shadowSize);
        bounds.offset(0, -shadowSize);

        linearColors[0] = clearColor;
        linearColors[1] = lightShadowColor;
        linearColors[2] = midShadowColor;
        // The gradient runs top to bottom along the left edge: clear at the top, light at the
        // middle and mid shade at the bottom.
        edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left,
                bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(shadowMatrix);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }
}
