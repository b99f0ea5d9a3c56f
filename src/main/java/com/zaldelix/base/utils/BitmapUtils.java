package com.zaldelix.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The image file at path, or null when it can't be decoded. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The foreground (transparent where it has no subject) drawn over the background: scaled to fit,
     * centred and standing on its bottom edge; the result has the background's size.
     */
    public static Bitmap merge(Bitmap foreground, Bitmap background) {
        int width = background.getWidth(), height = background.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(background, 0, 0, paint);
        float scale = Math.min((float) width / foreground.getWidth(), (float) height / foreground.getHeight());
        int w = Math.round(foreground.getWidth() * scale), h = Math.round(foreground.getHeight() * scale);
        canvas.drawBitmap(foreground, null, new Rect((width - w) / 2, height - h, (width + w) / 2, height), paint);
        return result;
    }
}
