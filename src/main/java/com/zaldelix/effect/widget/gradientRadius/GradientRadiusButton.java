/*
 * Draws a button whose background, a GradientRadiusDrawable, has per-corner radii, a solid or
 * gradient fill and an optional solid, gradient or dashed stroke. init reads the XML attributes
 * once; after that, setters record new values and call invalidateBackground. The drawable depends
 * on the view size, so it is only rebuilt in onLayout, which stores width and height and calls
 * buildBackground when the size changed or a rebuild is pending. When the view has an elevation,
 * onLayout also installs an outline that follows the rounded shape and clips to it.
 */
package com.zaldelix.effect.widget.gradientRadius;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;

import com.zaldelix.effect.AppResources;

import java.util.Arrays;
import java.util.List;

public class GradientRadiusButton extends AppCompatButton implements GradientRadiusView {
    /**
     * Null means a solid stroke; it is set when the XML stroke style is 1 or through
     * setDashPathEffect.
     */
    private DashPathEffect dashEffect = null;
    /**
     * Replaced on each buildBackground; setters that change colors also update it in place.
     */
    private GradientRadiusDrawable gradientDrawable;
    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomLeft;
    private int radiusBottomRight;
    private ColorStateList fillColor;
    /**
     * -1 turns off the fill gradient, so buildBackground passes no fill shader.
     */
    private int gradientType;
    private int gradientAngle;
    private int[] gradientColors;
    private int strokeWidth;
    private ColorStateList strokeColor;
    private int strokeGradientType;
    private int strokeGradientAngle;
    private int[] strokeGradientColors;
    /**
     * Size captured in onLayout and used for paths and shaders; it is 0 until the first layout.
     */
    private int width;
    private int height;
    /**
     * Set by invalidateBackground and cleared in onLayout once the background is rebuilt.
     */
    private boolean needsRebuild;

    /**
     * Defers the rebuild: requestLayout leads to onLayout, which sees the flag even when the size
     * has not changed.
     */
    private void invalidateBackground() {
        this.needsRebuild = true;
        this.requestLayout();
    }

    /**
     * Creates the rounded path from the four radii and the stored size, plus a fill shader when a
     * gradient type is set. A stroke is drawn only when strokeWidth is above 0. It gets its own
     * shader if a stroke gradient is set, and its corner points are inset by the stroke width.
     * Otherwise the drawable gets just the fill and the path. The new drawable replaces the
     * background, and the path is returned for the outline.
     */
    private Path buildBackground() {
        Path path = RadiusPathHelper.createPath(this.radiusTopLeft, this.radiusTopRight, this.radiusBottomLeft, this.radiusBottomRight, this.width, this.height);
        Shader fillShader = null;
        if (this.gradientType != -1) {
            fillShader = GradientShaderHelper.createShader(this.gradientType, this.width, this.height, this.gradientColors, this.gradientAngle);
        }

        if (this.strokeWidth > 0) {
            Shader strokeShader = null;
            if (this.strokeGradientType != -1) {
                strokeShader = GradientShaderHelper.createShader(this.strokeGradientType, this.width, this.height, this.strokeGradientColors, this.strokeGradientAngle);
            }

            List<PointF> strokePoints = Arrays.asList(RadiusPathHelper.createRadiusPoints(this.radiusTopLeft, this.radiusTopRight, this.radiusBottomLeft, this.radiusBottomRight, this.width, this.height, this.strokeWidth));
            this.gradientDrawable = new GradientRadiusDrawable(this.fillColor, fillShader, path, this.strokeWidth, this.strokeColor, strokeShader, strokePoints, this.dashEffect);
        } else {
            this.gradientDrawable = new GradientRadiusDrawable(this.fillColor, fillShader, path);
        }

        this.setBackground(this.gradientDrawable);
        return path;
    }

    @Override
    public void setGradient(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors, @GradientShaderHelper.GradientAngle int gradientAngle) {
        // Null or empty color arrays are ignored and leave the current gradient in place.
        if (gradientColors != null && gradientColors.length > 0) {
            this.gradientType = gradientType;
            this.gradientColors = gradientColors;
            this.gradientAngle = gradientAngle;
            this.invalidateBackground();
        }

    }

    @Override
    public void setRadiusTopRight(int radiusTopRight) {
        this.radiusTopRight = radiusTopRight;
        this.invalidateBackground();
    }

    @Override
    public void setDashPathEffect(DashPathEffect effect) {
        // A null effect is ignored and the current effect is kept.
        if (effect != null) {
            this.dashEffect = effect;
            this.invalidateBackground();
        }

    }

    @Override
    public void setRadius(int radius) {
        // Negative radii are ignored; the per-corner setters and setRadii do no such check.
        if (radius >= 0) {
            this.radiusTopLeft = radius;
            this.radiusTopRight = radius;
            this.radiusBottomRight = radius;
            this.radiusBottomLeft = radius;
            this.invalidateBackground();
        }

    }

    @Override
    public void setStrokeColor(ColorStateList color) {
        this.strokeColor = color;
        // Updates the current drawable right away and also schedules a full rebuild on the next
        // layout.
        if (this.gradientDrawable != null) {
            this.gradientDrawable.updateColors(this.fillColor, this.strokeColor);
        }

        this.invalidateBackground();
    }

    @Override
    public void setStrokeColorValue(int color) {
        this.strokeColor = ColorStateList.valueOf(color);
        if (this.gradientDrawable != null) {
            this.gradientDrawable.updateColors(this.fillColor, this.strokeColor);
        }

        this.invalidateBackground();
    }

    @Override
    public void setGradientWithDefaultAngle(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors) {
        // 110 is the same default angle init uses when the XML sets none.
        this.setGradient(gradientType, gradientColors, 110);
    }

    @Override
    public void setRadiusTopLeft(int radiusTopLeft) {
        this.radiusTopLeft = radiusTopLeft;
        this.invalidateBackground();
    }

    @Override
    public void setStrokeGradientWithDefaultAngle(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors) {
        this.setStrokeGradient(gradientType, gradientColors, 110);
    }

    public GradientRadiusButton(Context context) {
        this(context, null);
    }

    public GradientRadiusButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    /**
     * Reads every styled attribute before recycling the TypedArray. Unset gradient colors default
     * to 1 before going to createColors. When createColors returns null, the matching gradient
     * type is forced to -1, so no shader is built.
     */
    protected void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.gradientRadiusButton);
        int radius = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonRadius, 0);
        this.radiusTopLeft = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonRadiusTopLeft, 0);
        this.radiusTopRight = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonRadiusTopRight, 0);
        this.radiusBottomRight = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonRadiusBottomRight, 0);
        this.radiusBottomLeft = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonRadiusBottomLeft, 0);
        this.fillColor = typedArray.getColorStateList(AppResources.StyleableIds.gradientRadiusButtonFillColor);
        int leftTopColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonLeftTopColor, 1);
        int centerLTColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonCenterLTColor, 1);
        int centerColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonCenterColor, 1);
        int centerRBColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonCenterRBColor, 1);
        int rightBottomColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonRightBottomColor, 1);
        this.gradientType = typedArray.getInt(AppResources.StyleableIds.gradientRadiusButtonGradientType, -1);
        this.gradientAngle = typedArray.getInt(AppResources.StyleableIds.gradientRadiusButtonGradientAngle, 110);
        this.gradientColors = GradientShaderHelper.createColors(leftTopColor, centerLTColor, centerColor, centerRBColor, rightBottomColor);
        if (this.gradientColors == null) {
            this.gradientType = -1;
        }

        this.strokeWidth = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonStrokeWidth, 0);
        this.strokeColor = typedArray.getColorStateList(AppResources.StyleableIds.gradientRadiusButtonStrokeColor);
        int space = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonDashGap, 0);
        int dash = typedArray.getDimensionPixelSize(AppResources.StyleableIds.gradientRadiusButtonDashWidth, 0);
        int strokeStyle = typedArray.getInt(AppResources.StyleableIds.gradientRadiusButtonStrokeStyle, 0);
        int strokeLeftTopColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonStrokeLeftTopColor, 1);
        int strokeCenterLTColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonStrokeCenterLTColor, 1);
        int strokeCenterColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonStrokeCenterColor, 1);
        int strokeCenterRBColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonStrokeCenterRBColor, 1);
        int strokeRightBottomColor = typedArray.getColor(AppResources.StyleableIds.gradientRadiusButtonStrokeRightBottomColor, 1);
        this.strokeGradientType = typedArray.getInt(AppResources.StyleableIds.gradientRadiusButtonStrokeGradientType, -1);
        this.strokeGradientAngle = typedArray.getInt(AppResources.StyleableIds.gradientRadiusButtonStrokeGradientAngle, 110);
        this.strokeGradientColors = GradientShaderHelper.createColors(strokeLeftTopColor, strokeCenterLTColor, strokeCenterColor, strokeCenterRBColor, strokeRightBottomColor);
        if (this.strokeGradientColors == null) {
            this.strokeGradientType = -1;
        }

        typedArray.recycle();
        // A corner radius above 0 wins; otherwise the shared radius applies, clamped to 0.
        // Example: radius 24 with radiusTopLeft 0 gives a top-left radius of 24, while
        // radiusTopLeft 40 keeps 40.
        radius = radius > 0 ? radius : 0;
        this.radiusTopLeft = this.radiusTopLeft > 0 ? this.radiusTopLeft : radius;
        this.radiusTopRight = this.radiusTopRight > 0 ? this.radiusTopRight : radius;
        this.radiusBottomRight = this.radiusBottomRight > 0 ? this.radiusBottomRight : radius;
        this.radiusBottomLeft = this.radiusBottomLeft > 0 ? this.radiusBottomLeft : radius;
        // Missing fill or stroke colors become transparent, so init never leaves them null.
        if (this.fillColor == null) {
            this.fillColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        if (this.strokeColor == null) {
            this.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Style 1 makes a dashed stroke with dash length dash and gap space in pixels, starting at
        // phase 0; any other value keeps the stroke solid.
        if (strokeStyle == 1) {
            this.dashEffect = new DashPathEffect(new float[]{dash, space}, 0.0F);
        } else {
            this.dashEffect = null;
        }

    }

    @Override
    public void setRadii(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        this.radiusTopLeft = leftTop;
        this.radiusTopRight = rightTop;
        this.radiusBottomRight = rightBottom;
        this.radiusBottomLeft = leftBottom;
        this.invalidateBackground();
    }

    @Override
    public void setStrokeGradient(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors, @GradientShaderHelper.GradientAngle int gradientAngle) {
        // Applies the same null or empty guard as setGradient, here to the stroke.
        if (gradientColors != null && gradientColors.length > 0) {
            this.strokeGradientType = gradientType;
            this.strokeGradientColors = gradientColors;
            this.strokeGradientAngle = gradientAngle;
            this.invalidateBackground();
        }

    }

    @Override
    public void setRadiusBottomRight(int radiusBottomRight) {
        this.radiusBottomRight = radiusBottomRight;
        this.invalidateBackground();
    }

    @Override
    public void setRadiusBottomLeft(int radiusBottomLeft) {
        this.radiusBottomLeft = radiusBottomLeft;
        this.invalidateBackground();
    }

    @Override
    public void setFillColor(ColorStateList color) {
        this.fillColor = color;
        // A new fill color turns off the fill gradient so the solid color is shown.
        this.gradientType = -1;
        if (this.gradientDrawable != null) {
            this.gradientDrawable.updateColors(this.fillColor, this.strokeColor);
        }

        this.invalidateBackground();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed covers a new size or position; needsRebuild covers setter changes made while the
        // bounds stayed the same.
        if (changed || this.needsRebuild) {
            this.needsRebuild = false;
            this.width = this.getWidth();
            this.height = this.getHeight();
            final Path path = this.buildBackground();
            // Elevation is the larger of elevation and translationZ and is written back with
            // setElevation. The outline uses the drawn path when it is convex. Otherwise it uses a
            // convex path built from the same radii and size, with those fields read at the moment
            // the outline is requested.
            float elevation = Math.max(this.getElevation(), this.getTranslationZ());
            if (elevation > 0.0F) {
                this.setElevation(elevation);
                this.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        if (path.isConvex()) {
                            outline.setConvexPath(path);
                        } else {
                            outline.setConvexPath(RadiusPathHelper.createConvexPath(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight, width, height, false));
                        }

                    }
                });
                // Clipping to the outline keeps content inside the rounded shape.
                this.setClipToOutline(true);
            }

        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides the platform color background so the color goes through the same fill and
        // rebuild path instead of replacing the drawable.
        this.fillColor = ColorStateList.valueOf(color);
        this.gradientType = -1;
        if (this.gradientDrawable != null) {
            this.gradientDrawable.updateColors(this.fillColor, this.strokeColor);
        }

        this.invalidateBackground();
    }
}
