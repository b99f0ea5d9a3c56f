package com.zaldelix.base.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zaldelix.base.ui.BaseActivity;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.R;
import com.lhl.databinding.BindData;
import com.lhl.result.Result;

import java.io.File;
import java.io.InputStream;

/**
 * Takes a photo with the system camera (click 0) or picks one from the album (click 1); the
 * photo goes to onData, which saves it and hands its path to onImageSaved.
 */
public abstract class BaseImageActivity extends BaseActivity implements BindData.OnClickListener {
    protected Result result;

    public abstract void onImageSaved(String imagePath);

    @Override
    public int layout() {
        return R.layout.activity_image;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this); // 1: the screen, as in the camera bindings
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            result.startActivityForResult(0, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), (requestCode, resultCode, data) -> {
                Bundle extras = resultCode == Activity.RESULT_OK && data != null ? data.getExtras() : null;
                Object bitmap = extras != null ? extras.get("data") : null;
                if (bitmap instanceof Bitmap) onData((Bitmap) bitmap);
            });
        } else {
            result.photo2PhotoAlbum((requestCode, resultCode, data) -> {
                Bitmap bitmap = null;
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) onData(bitmap);
                else ToastUtils.show(this, getString(R.string.image_load_failed));
            });
        }
    }

    /**
     * Saves the photo, then onImageSaved.
     */
    public void onData(Bitmap bitmap) {
        File file = saveBitmap(bitmap);
        if (file != null) onImageSaved(file.getPath());
        else ToastUtils.show(this, getString(R.string.image_load_failed));
    }
}
