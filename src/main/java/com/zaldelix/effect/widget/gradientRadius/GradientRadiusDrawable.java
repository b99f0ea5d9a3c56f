/*
 * Paints a shape at the drawable's bounds from paths built in local coordinates: the fill path
 * always, plus a closed polyline stroke built once in the constructor from a list of points.
 * Colours come from two ColorStateLists resolved against the drawable state by applyColors, which
 * runs on updateColors and on every state change; a shader on either paint takes the place of its
 * colour. The drawable alpha is applied at each draw on top of each paint's own alpha, and the
 * outline follows the fill path when that path is convex.
 */
package com.zaldelix.effect.widget.gradientRadius;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Fills a path with a colour (per drawable state) or a shader, and strokes an outline given as points.
 */
public class GradientRadiusDrawable extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path;
    /**
     * Null when no stroke was asked for, and draw then skips the stroke entirely.
     */
    private Path strokePath;
    private ColorStateList fillColor;
    private ColorStateList strokeColor;
    private int alpha = 255;

    public GradientRadiusDrawable(ColorStateList fillColor, Shader fillShader, Path path) {
        this(fillColor, fillShader, path, 0, null, null, null, null);
    }

    public GradientRadiusDrawable(ColorStateList fillColor, Shader fillShader, Path path, int strokeWidth, ColorStateList strokeColor,
                                  Shader strokeShader, List<PointF> strokePoints, DashPathEffect dashEffect) {
        this.path = path;
        fillPaint.setShader(fillShader);
        // A stroke needs a positive width and at least one point; otherwise the stroke paint keeps
        // its defaults and is never drawn.
        if (strokeWidth > 0 && strokePoints != null && !strokePoints.isEmpty()) {
            strokePath = new Path();
            strokePath.moveTo(strokePoints.get(0).x, strokePoints.get(0).y);
            for (PointF point : strokePoints) {
                strokePath.lineTo(point.x, point.y);
            }
            // close joins the last point back to the first, so the list need not repeat its start.
            strokePath.close();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setShader(strokeShader);
            strokePaint.setPathEffect(dashEffect);
        }
        // Runs with whatever state the drawable has at construction, before any view has given it
        // one.
        updateColors(fillColor, strokeColor);
    }

    /**
     * Sets the colours, applied for the current state; a shader, when given, paints instead of its colour.
     */
    public void updateColors(ColorStateList fillColor, ColorStateList strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        applyColors(getState());
        invalidateSelf();
    }

    private boolean applyColors(int[] state) {
        int fill = colorFor(fillColor, fillPaint, state);
        int stroke = colorFor(strokeColor, strokePaint, state);
        // Compared before setting, so onStateChange reports that a redraw is needed only when a
        // resolved colour actually moved.
        boolean changed = fill != fillPaint.getColor() || stroke != strokePaint.getColor();
        fillPaint.setColor(fill);
        strokePaint.setColor(stroke);
        return changed;
    }

    private static int colorFor(ColorStateList colors, Paint paint, int[] state) {
        // With a shader, opaque black keeps the paint alpha at 255 so the shader shows at full
        // strength, and the state list is ignored.
        if (paint.getShader() != null) {
            return Color.BLACK;
        }
        // A null list gives transparent, so a missing stroke colour draws nothing visible.
        return colors == null ? Color.TRANSPARENT : colors.getColorForState(state, colors.getDefaultColor());
    }

    @Override
    public boolean isStateful() {
        return (fillColor != null && fillColor.isStateful()) || (strokeColor != null && strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return applyColors(state);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // The paths start at (0, 0), so the canvas is moved to the bounds' corner; restore undoes
        // the move.
        canvas.translate(bounds.left, bounds.top);
        drawPath(canvas, path, fillPaint);
        if (strokePath != null) {
            drawPath(canvas, strokePath, strokePaint);
        }
        canvas.restore();
    }

    private void drawPath(Canvas canvas, Path path, Paint paint) {
        int paintAlpha = paint.getAlpha();
        // Scales the paint alpha by the drawable alpha, e.g. paint 128 and drawable 128 give 128 *
        // 128 / 255 = 64; the paint's own value is put back afterwards so repeated draws don't
        // compound.
        paint.setAlpha(paintAlpha * alpha / 255);
        canvas.drawPath(path, paint);
        paint.setAlpha(paintAlpha);
    }

    @Override
    public void getOutline(Outline outline) {
        if (path.isConvex()) {
            outline.setConvexPath(path);
        } else {
            // A concave path can't serve as a convex outline, so the default outline from the
            // bounds is used.
            super.getOutline(outline);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
