package com.zaldelix.base.ui;

import android.graphics.Bitmap;

import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.base.utils.ImageSaver;
import com.zaldelix.base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's data-bound activity base; it saves the images its screens make.
 */
public abstract class BaseActivity extends com.lhl.databinding.ui.BaseActivity {

    /**
     * Writes the bitmap into the image cache; null when it can't be written.
     */
    protected File saveBitmap(Bitmap bitmap) {
        File file = new File(CacheManager.getInstance().getImageCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        CacheManager.getInstance().registerFile(file);
        return file;
    }

    /**
     * Keeps the edited image: saves it into the gallery.
     */
    protected void handleResult(Bitmap bitmap) {
        File file = saveBitmap(bitmap);
        if (file == null) {
            ToastUtils.show(this, "图片保存失败");
            return;
        }
        ImageSaver.getInstance().saveImage(file, this);
    }
}
