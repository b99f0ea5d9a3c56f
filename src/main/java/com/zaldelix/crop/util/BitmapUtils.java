package com.zaldelix.crop.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

/**
 * Draws over a bitmap off the main thread.
 */
public class BitmapUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnBitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * What to draw over a bitmap, and who gets the result.
     */
    public abstract static class DrawTask {
        private final Bitmap bitmap;
        private final OnBitmapListener listener;

        public DrawTask(Bitmap bitmap, OnBitmapListener listener) {
            this.bitmap = bitmap;
            this.listener = listener;
        }

        public abstract void onDraw(Canvas canvas);
    }

    /**
     * Runs the task on a mutable copy of its bitmap on a worker thread; the listener gets the copy
     * on the main thread.
     */
    public static void draw(DrawTask task) {
        Thread thread = new Thread(() -> {
            Bitmap copy = task.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            task.onDraw(new Canvas(copy));
            MAIN.post(() -> task.listener.onBitmap(copy));
        }, "BitmapUtils.draw");
        thread.setDaemon(true);
        thread.start();
    }
}
