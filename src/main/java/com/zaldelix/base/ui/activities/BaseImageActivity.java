package com.zaldelix.base.ui.activities;

/**
 * The effect camera's base: the camera screen of BaseBitmapActivity, whose saved photo goes to
 * onImageSaved.
 */
public abstract class BaseImageActivity extends BaseBitmapActivity {

    public abstract void onImageSaved(String imagePath);

    @Override
    public void onPathReady(String path) {
        onImageSaved(path);
    }
}
