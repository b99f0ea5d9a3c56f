package com.zaldelix.effect.widget.gradientRadius;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Gradient shaders for the gradient-radius views.
 */
public class GradientShaderHelper {

    /**
     * 0 linear, 1 radial, 2 sweep (-1, no gradient, is never passed here).
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({0, 1, 2})
    public @interface GradientType {
    }

    /**
     * Degrees as in CSS: 0 runs bottom to top, 90 left to right, 180 top to bottom.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntRange(from = 0, to = 359)
    public @interface GradientAngle {
    }

    /**
     * The colours run from the first to the last: along the angle (linear), from the centre out (radial),
     * or clockwise from the angle (sweep).
     */
    public static Shader createShader(@GradientType int type, int width, int height, int[] colors, @GradientAngle int angle) {
        if (colors.length == 1) {
            colors = new int[]{colors[0], colors[0]};
        }
        float cx = width / 2f;
        float cy = height / 2f;
        switch (type) {
            case 1:
                return new RadialGradient(cx, cy, Math.max(1f, (float) Math.hypot(cx, cy)), colors, null, Shader.TileMode.CLAMP);
            case 2:
                SweepGradient sweep = new SweepGradient(cx, cy, colors, null);
                Matrix matrix = new Matrix();
                matrix.setRotate(angle - 90, cx, cy);
                sweep.setLocalMatrix(matrix);
                return sweep;
            default:
                // the gradient line goes through the centre and spans the box projected onto it
                double rad = Math.toRadians(angle);
                float dx = (float) Math.sin(rad);
                float dy = (float) -Math.cos(rad);
                float half = (Math.abs(width * dx) + Math.abs(height * dy)) / 2f;
                return new LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half, colors, null, Shader.TileMode.CLAMP);
        }
    }

    /**
     * The colours given, in order; 1 (the callers' default) marks a colour not given. Null when none is.
     */
    public static int[] createColors(int leftTop, int centerLT, int center, int centerRB, int rightBottom) {
        int[] colors = new int[5];
        int count = 0;
        for (int color : new int[]{leftTop, centerLT, center, centerRB, rightBottom}) {
            if (color != 1) {
                colors[count++] = color;
            }
        }
        return count == 0 ? null : Arrays.copyOf(colors, count);
    }
}
