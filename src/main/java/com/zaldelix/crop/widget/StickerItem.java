package com.zaldelix.crop.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A sticker on a StickerView: its image and where it is drawn (matrix, in view coordinates).
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
