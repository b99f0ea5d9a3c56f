package com.zaldelix.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an SVGA animation of the assets. No SVGA player is served, so a plain placeholder shape
 * stands for it; the file is kept as the view's description.
 */
public class SVGA extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVGA(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF7E57C2);
    }

    public static void load(SVGA view, String path) {
        view.setContentDescription(path);
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getContentDescription() != null) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
        }
    }
}
