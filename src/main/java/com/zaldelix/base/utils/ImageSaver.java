/*
 * Copies an image file into the shared MediaStore image collection and shows a toast saying
 * whether the copy worked. saveImage reads only the file's header to pick a MIME type and a
 * display name, inserts a row, and streams the bytes into it. If the copy fails it deletes the row
 * again; a failed insert also ends in the failure toast.
 */
package com.zaldelix.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies image files into the gallery (Pictures) and tells the user how it went.
 */
public class ImageSaver {
    private static final ImageSaver INSTANCE = new ImageSaver();

    public static ImageSaver getInstance() {
        return INSTANCE;
    }

    public void saveImage(File file, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outMimeType without allocating pixels; an undecodable file
        // leaves it null, so JPEG is assumed.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        String mime = options.outMimeType != null ? options.outMimeType : "image/jpeg";
        ContentValues values = new ContentValues();
        // The extension is the MIME subtype: image/png gives IMG_<millis>.png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + "." + mime.substring(mime.indexOf('/') + 1));
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q; older versions keep the provider's default
            // location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        boolean saved = false;
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                saved = true;
            } catch (IOException | RuntimeException e) {
                // Removes the half-written row so no empty or broken entry is left in the gallery.
                resolver.delete(uri, null, null);
            }
        }
        Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
