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
     * Keeps the edited image: writes it into the image cache and saves it into the gallery.
     */
    protected void handleResult(Bitmap bitmap) {
        File file = new File(CacheManager.getInstance().getImageCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            ToastUtils.show(this, "图片保存失败");
            return;
        }
        CacheManager.getInstance().registerFile(file);
        ImageSaver.getInstance().saveImage(file, this);
    }
}
