package com.zaldelix.base.ui;

import com.lhl.databinding.ui.BaseActivity;
import com.zaldelix.base.utils.ImageSaver;

import java.io.File;

/**
 * A data-bound screen that shows a produced image and can save it to the gallery.
 */
public abstract class BaseModelActivity extends BaseActivity {

    /**
     * Copies the image file at path into the gallery.
     */
    public void saveImage(String path) {
        ImageSaver.getInstance().saveImage(new File(path), this);
    }
}
