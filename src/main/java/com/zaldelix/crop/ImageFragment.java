/*
 * Shows one bitmap and runs image processing on a file for its caller. loadImage hands
 * ImageProcessor a lambda that opens the path, and the results go to the caller's callback. The
 * fragment's own image changes only through setBitmap. setBitmap also works before the view
 * exists, because onCreateView then applies the stored bitmap.
 */
package com.zaldelix.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cszy.crop.R;
import com.zaldelix.imagedeal.ImageDealCallback;
import com.zaldelix.imagedeal.tencent.ImageProcessor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImageFragment extends Fragment {
    private ImageView imageView;
    private View rootView;
    private Bitmap bitmap;

    private InputStream openFileStream(String path) {
        try {
            // Paths that begin with "content:" go through the content resolver, and anything else
            // is opened as a file. A missing file prints the stack trace and gives null.
            if (path.startsWith("content:")) return getContext().getContentResolver().openInputStream(Uri.parse(path));
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void loadImage(int filter, int degree, ImageDealCallback callback, String path) {
        ImageProcessor.getInstance().process(() -> openFileStream(path), filter, degree, callback);
    }

    /**
     * Same as loadImage, with degree fixed at 80.
     */
    public void loadThumbnail(int filter, ImageDealCallback callback, String path) {
        loadImage(filter, 80, callback, path);
    }

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap b) {
        this.bitmap = b;
        if (imageView != null) imageView.setImageBitmap(b);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_image, null);
            imageView = rootView.findViewById(R.id.image);
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        }
        return rootView;
    }
}
