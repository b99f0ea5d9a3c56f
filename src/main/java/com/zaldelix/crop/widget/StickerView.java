/*
 * Keeps stickers in insertion order, which is the draw order and, reversed, the hit-test order, so
 * the last added sticker is drawn on top and is hit first. A touch that lands on a sticker claims
 * the gesture and moves that sticker's matrix by each move's delta. A touch on empty space is not
 * claimed, so it goes to the views below.
 */
package com.zaldelix.crop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows stickers over the view below it; a sticker is placed at the centre and dragged with a finger.
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> stickers = new LinkedHashMap<>();
    /**
     * Ids only grow, and clear does not reset them, so an id is never reused.
     */
    private int nextId;
    private StickerItem dragged;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        // Centres by the current view size; e.g. a 200 x 100 bitmap in a 1080 x 1920 view is
        // translated to (440, 910).
        item.matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2F, (getHeight() - bitmap.getHeight()) / 2F);
        stickers.put(nextId++, item);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getStickers() {
        return stickers;
    }

    public void clear() {
        stickers.clear();
        dragged = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : stickers.values()) canvas.drawBitmap(item.bitmap, item.matrix, null);
    }

    // The topmost sticker under (x, y), or null
    private StickerItem find(float x, float y) {
        List<StickerItem> items = new ArrayList<>(stickers.values());
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = items.size() - 1; i >= 0; i--) {
            StickerItem item = items.get(i);
            point[0] = x;
            point[1] = y;
            // A matrix that cannot be inverted has no area to hit, so it is skipped.
            if (!item.matrix.invert(inverse)) continue;
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] < item.bitmap.getWidth() && point[1] < item.bitmap.getHeight()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = find(event.getX(), event.getY());
                // a pager above must not take the drag
                if (dragged != null && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) break;
                // Moves by the distance since the last event; e.g. last (100, 200) and now (110,
                // 195) shifts the sticker by (10, -5).
                dragged.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragging = dragged != null;
                dragged = null;
                // Returns before lastX and lastY are updated, since the next gesture sets them
                // again on its down event.
                return dragging;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }
}
