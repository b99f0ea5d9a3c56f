/*
 * Shows a bitmap under a sticker layer and can draw those stickers into the bitmap at the bitmap's
 * own resolution. Stickers added before the view exists wait in pendingBitmaps and reach the
 * StickerView after layout. setBitmap swaps the image and clears the stickers. exportImage reads
 * the current view size, then maps each sticker's on-screen matrix into bitmap pixels, treating
 * the image as fitted and centered in the view. It gives its callback null when there is nothing
 * to draw.
 */
package com.zaldelix.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cszy.crop.R;
import com.zaldelix.crop.util.BitmapUtils;
import com.zaldelix.crop.widget.StickerItem;
import com.zaldelix.crop.widget.StickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EditFragment extends Fragment {
    View rootView;
    private ImageView imageView;
    private StickerView stickerView;

    private int viewWidth, viewHeight;
    /**
     * Holds stickers added while stickerView is still null; flushPendingBitmaps empties it.
     */
    private List<Bitmap> pendingBitmaps = new ArrayList<>();
    private Bitmap bitmap;

    private void readViewSize() {
        viewWidth = imageView.getWidth();
        viewHeight = imageView.getHeight();
    }

    private void flushPendingBitmaps() {
        for (Bitmap b : pendingBitmaps) stickerView.addSticker(b);
        pendingBitmaps.clear();
    }

    public void addSticker(Bitmap bitmap) {
        if (stickerView != null) stickerView.addSticker(bitmap);
        else pendingBitmaps.add(bitmap);
    }

    public Bitmap getBitmap() { return bitmap; }
    /**
     * Needs the view to have been created, since it reads stickerView directly.
     */
    public boolean hasStickers() {
        LinkedHashMap<Integer, StickerItem> stickers = stickerView.getStickers();
        return stickers != null && stickers.size() > 0;
    }

    public void exportImage(BitmapUtils.OnBitmapListener callback) {
        // A missing or recycled image gives the callback null without drawing.
        if (bitmap == null || bitmap.isRecycled()) {
            callback.onBitmap(null);
            return;
        }
        LinkedHashMap<Integer, StickerItem> stickers = stickerView.getStickers();
        if (stickers != null && stickers.size() > 0) {
            // The page's size now, as the stickers are seen on it: the panel below may have
            // resized it since it was made.
            readViewSize();
            BitmapUtils.draw(new BitmapUtils.DrawTask(bitmap, callback) {
                @Override
                public void onDraw(Canvas canvas) {
                    LinkedHashMap<Integer, StickerItem> stickers = stickerView.getStickers();
                    float bitmapRatio = bitmap.getWidth() * 1.0F / bitmap.getHeight(),
                            viewRatio = viewWidth * 1.0F / viewHeight;
                    // 把显示在View中的图片，在原始图片中换算尺寸
                    float scale, dx = 0, dy = 0;
                    // Example: a 2000x1000 bitmap in a 1000x1000 view is relatively wider, so
                    // scale is 2 and the image shows 500 high. dy is -(1000 - 500)/2 = -250, so a
                    // sticker at view y 250, the image's top edge, lands on bitmap y 0.
                    if (bitmapRatio >= viewRatio) {
                        scale = bitmap.getWidth() * 1.0F / viewWidth;
                        dy = -(viewHeight - bitmap.getHeight() / scale) / 2;
                    } else {
                        scale = bitmap.getHeight() * 1.0F / viewHeight;
                        dx = -(viewWidth - bitmap.getWidth() / scale) / 2;
                    }
                    for (Integer id : stickers.keySet()) {
                        StickerItem sticker = stickers.get(id);
                        // A copy, so the sticker on screen keeps its own matrix.
                        Matrix matrix = new Matrix(sticker.matrix);
                        // The offset is in view pixels, so it is applied before scaling up to
                        // bitmap pixels.
                        matrix.postTranslate(dx, dy);
                        matrix.postScale(scale, scale);
                        canvas.drawBitmap(sticker.bitmap, matrix, null);
                    }
                }
            });
        } else {
            callback.onBitmap(null);
        }
    }

    public void setBitmap(Bitmap b) {
        this.bitmap = b;
        if (imageView != null) imageView.setImageBitmap(b);
        // The stickers were placed on the old image, so they are dropped with it.
        if (stickerView != null)  stickerView.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned when the fragment's view is recreated, so it is
        // inflated only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_edit, null);
            imageView = rootView.findViewById(R.id.image);
            stickerView = rootView.findViewById(R.id.sticker_view);
            // Posted so the size is read after layout, when the ImageView has its real width and
            // height.
            imageView.post(this::readViewSize);
            if (bitmap != null) imageView.setImageBitmap(bitmap);
            // Also posted, so queued stickers reach the StickerView once it is laid out.
            if (pendingBitmaps.size() > 0) stickerView.post(this::flushPendingBitmaps);
        }
        return rootView;
    }
}
