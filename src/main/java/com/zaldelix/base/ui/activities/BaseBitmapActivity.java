package com.zaldelix.base.ui.activities;

import Analytics.Tracker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.result.Result;
import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The camera screen: takes a photo with the camera (id 1) or picks one from the album (id 2),
 * hands it to onData, which saves it under the cache and calls onPathReady with its path.
 * Id 0 closes the screen.
 */
public abstract class BaseBitmapActivity extends BaseActivity implements BindData.OnClickListener {
    private static final int TAKE_PHOTO = 1;

    protected Result result;

    @Override
    public int layout() {
        return R.layout.activity_photograph;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            finish();
        } else if (id == 1) {
            // The camera answers with its picture in the "data" extra.
            result.startActivityForResult(TAKE_PHOTO, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), (requestCode, resultCode, data) -> {
                Bitmap bitmap = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
                if (bitmap != null) {
                    onData(bitmap);
                }
            });
        } else {
            result.photo2PhotoAlbum((requestCode, resultCode, data) -> {
                Bitmap bitmap = null;
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", "album");
                    map.put("path", String.valueOf(data.getData()));
                    Tracker.getInstance().trackError("inputImage2bytes", map, null);
                    return;
                }
                onData(bitmap);
            });
        }
    }

    /**
     * Saves the photo as a JPEG under the cache, then calls onPathReady with its path.
     */
    public void onData(Bitmap bitmap) {
        File file = new File(CacheManager.getInstance().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onPathReady(file.getAbsolutePath());
    }

    /**
     * The photo is saved at path.
     */
    public void onPathReady(String path) {
    }
}
