/*
 * Gives a LinearLayout a rounded, filled and stroked background by holding a GradientRadiusButton
 * built from the same attributes and never attached to the window. Each setter forwards to that
 * button and requests a layout; onLayout then measures and lays out the button at this layout's
 * exact size and adopts the button's background. The settings live only in the button, so a change
 * reaches the screen only through the next layout pass.
 */
package com.zaldelix.effect.widget.gradientRadius;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with the background of GradientRadiusButton (same attributes). A button that is never
 * shown keeps the settings and builds the drawable at each layout; this layout takes it as its background.
 */
public class GradientRadiusLinearLayout extends LinearLayout implements GradientRadiusView {
    /**
     * Built from this layout's own attributes, so background settings written in XML for the
     * layout are read by the button.
     */
    private final GradientRadiusButton shape;

    public GradientRadiusLinearLayout(Context context) {
        this(context, null);
    }

    public GradientRadiusLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRadiusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shape = new GradientRadiusButton(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the button rebuilds its background when its size or a setting changed
        this.shape.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        // Placed at (0, 0) because only its size matters: a layout spanning left 40 to right 340
        // gives the button a width of 300.
        this.shape.layout(0, 0, right - left, bottom - top);
        // Identity check, so setBackground runs only when the button holds a different drawable
        // object rather than on every layout pass.
        if (this.getBackground() != this.shape.getBackground()) {
            this.setBackground(this.shape.getBackground());
        }
    }

    @Override
    public void setGradient(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors, @GradientShaderHelper.GradientAngle int gradientAngle) {
        this.shape.setGradient(gradientType, gradientColors, gradientAngle);
        // requestLayout rather than invalidate, since the background is rebuilt only in onLayout;
        // every setter below follows the same pattern.
        this.requestLayout();
    }

    @Override
    public void setGradientWithDefaultAngle(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors) {
        this.shape.setGradientWithDefaultAngle(gradientType, gradientColors);
        this.requestLayout();
    }

    @Override
    public void setStrokeGradient(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors, @GradientShaderHelper.GradientAngle int gradientAngle) {
        this.shape.setStrokeGradient(gradientType, gradientColors, gradientAngle);
        this.requestLayout();
    }

    @Override
    public void setStrokeGradientWithDefaultAngle(@GradientShaderHelper.GradientType int gradientType, int[] gradientColors) {
        this.shape.setStrokeGradientWithDefaultAngle(gradientType, gradientColors);
        this.requestLayout();
    }

    @Override
    public void setRadius(int radius) {
        this.shape.setRadius(radius);
        this.requestLayout();
    }

    @Override
    public void setRadii(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        this.shape.setRadii(leftTop, rightTop, rightBottom, leftBottom);
        this.requestLayout();
    }

    @Override
    public void setRadiusTopLeft(int radiusTopLeft) {
        this.shape.setRadiusTopLeft(radiusTopLeft);
        this.requestLayout();
    }

    @Override
    public void setRadiusTopRight(int radiusTopRight) {
        this.shape.setRadiusTopRight(radiusTopRight);
        this.requestLayout();
    }

    @Override
    public void setRadiusBottomLeft(int radiusBottomLeft) {
        this.shape.setRadiusBottomLeft(radiusBottomLeft);
        this.requestLayout();
    }

    @Override
    public void setRadiusBottomRight(int radiusBottomRight) {
        this.shape.setRadiusBottomRight(radiusBottomRight);
        this.requestLayout();
    }

    @Override
    public void setDashPathEffect(DashPathEffect effect) {
        this.shape.setDashPathEffect(effect);
        this.requestLayout();
    }

    @Override
    public void setFillColor(ColorStateList color) {
        this.shape.setFillColor(color);
        this.requestLayout();
    }

    @Override
    public void setStrokeColor(ColorStateList color) {
        this.shape.setStrokeColor(color);
        this.requestLayout();
    }

    @Override
    public void setStrokeColorValue(int color) {
        this.shape.setStrokeColorValue(color);
        this.requestLayout();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's own, so the colour is handed to the button instead of replacing this
        // layout's background; what shows still comes from the button after the next layout.
        this.shape.setBackgroundColor(color);
        this.requestLayout();
    }
}
