package com.zaldelix.crop.util;

import android.graphics.Bitmap;

public class CropUtils {
    /**
     * An OnBitmapListener under the name EffectActivity uses: onBitmap answers through onExport.
     */
    public interface ExportCallback extends BitmapUtils.OnBitmapListener {
        void onExport(Bitmap bitmap);

        @Override
        default void onBitmap(Bitmap bitmap) {
            onExport(bitmap);
        }
    }
}
