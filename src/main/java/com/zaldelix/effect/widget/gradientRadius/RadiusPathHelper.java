package com.zaldelix.effect.widget.gradientRadius;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Arrays;

/**
 * Rounded-rectangle outlines of a width x height box with one radius per corner. Radii that do not fit
 * are scaled down together, as CSS does, so that the outline stays convex.
 */
public class RadiusPathHelper {
    private static final int ARC_SEGMENTS = 8;

    public static Path createPath(int topLeft, int topRight, int bottomLeft, int bottomRight, int width, int height) {
        return createConvexPath(topLeft, topRight, bottomLeft, bottomRight, width, height, true);
    }

    public static Path createConvexPath(int topLeft, int topRight, int bottomLeft, int bottomRight, int width, int height, boolean clockwise) {
        float[] r = fitRadii(topLeft, topRight, bottomRight, bottomLeft, width, height);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]},
                clockwise ? Path.Direction.CW : Path.Direction.CCW);
        return path;
    }

    /**
     * The centre line of a stroke of strokeWidth drawn inside the box, clockwise from the top-left corner,
     * each rounded corner as a run of points on its arc.
     */
    public static PointF[] createRadiusPoints(int topLeft, int topRight, int bottomLeft, int bottomRight, int width, int height, int strokeWidth) {
        float inset = strokeWidth / 2f;
        float[] r = fitRadii(topLeft, topRight, bottomRight, bottomLeft, width, height);
        // corner centres (for radius 0 the corner itself), clockwise from the top left
        float[][] corners = {{inset, inset}, {width - inset, inset}, {width - inset, height - inset}, {inset, height - inset}};
        float[][] towardsCentre = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};
        PointF[] points = new PointF[4 * (ARC_SEGMENTS + 1)];
        int count = 0;
        for (int i = 0; i < 4; i++) {
            float radius = Math.max(0f, r[i] - inset);
            float cx = corners[i][0] + towardsCentre[i][0] * radius;
            float cy = corners[i][1] + towardsCentre[i][1] * radius;
            if (radius == 0f) {
                points[count++] = new PointF(cx, cy);
                continue;
            }
            double start = Math.PI + i * Math.PI / 2;
            for (int s = 0; s <= ARC_SEGMENTS; s++) {
                double a = start + s * Math.PI / 2 / ARC_SEGMENTS;
                points[count++] = new PointF(cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)));
            }
        }
        return Arrays.copyOf(points, count);
    }

    /**
     * Radii clockwise from the top left, scaled so that the two on each side fit on it.
     */
    private static float[] fitRadii(int topLeft, int topRight, int bottomRight, int bottomLeft, int width, int height) {
        float[] r = {Math.max(0, topLeft), Math.max(0, topRight), Math.max(0, bottomRight), Math.max(0, bottomLeft)};
        float scale = 1f;
        float[][] sides = {{r[0] + r[1], width}, {r[1] + r[2], height}, {r[2] + r[3], width}, {r[3] + r[0], height}};
        for (float[] side : sides) {
            if (side[0] > side[1]) {
                scale = Math.min(scale, Math.max(0f, side[1]) / side[0]);
            }
        }
        for (int i = 0; i < 4; i++) {
            r[i] *= scale;
        }
        return r;
    }
}
