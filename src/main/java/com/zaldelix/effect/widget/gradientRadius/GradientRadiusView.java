/*
 * Setters for a view's fill, stroke and corner shape; GradientRadiusLinearLayout forwards each one
 * to a hidden button and then lays itself out again.
 */
package com.zaldelix.effect.widget.gradientRadius;

import android.content.res.ColorStateList;
import android.graphics.DashPathEffect;

/**
 * A view with a rounded background filled with a colour or a gradient and an optional (dashed) stroke.
 * Radii are in pixels.
 */
public interface GradientRadiusView {

    /**
     * The angle is in degrees from 0 to 359, as GradientAngle describes.
     */
    void setGradient(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors, @GradientShaderHelper.GradientAngle int gradientAngle);

    void setGradientWithDefaultAngle(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors);

    void setStrokeGradient(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors, @GradientShaderHelper.GradientAngle int gradientAngle);

    void setStrokeGradientWithDefaultAngle(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors);

    void setRadius(int radius);

    /**
     * The corners go clockwise, starting at the top left.
     */
    void setRadii(int leftTop, int rightTop, int rightBottom, int leftBottom);

    void setRadiusTopLeft(int radiusTopLeft);

    void setRadiusTopRight(int radiusTopRight);

    void setRadiusBottomLeft(int radiusBottomLeft);

    void setRadiusBottomRight(int radiusBottomRight);

    void setDashPathEffect(DashPathEffect effect);

    void setFillColor(ColorStateList color);

    void setStrokeColor(ColorStateList color);

    /**
     * Takes one colour int, where setStrokeColor takes a list per drawable state.
     */
    void setStrokeColorValue(int color);
}
