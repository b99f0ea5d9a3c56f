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
            if (path.startsWith("content:")) return getContext().getContentResolver().openInputStream(Uri.parse(path));
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void loadImage(int width, int height, ImageDealCallback c, String path) {
        ImageProcessor t = ImageProcessor.getInstance();
        t.process(() -> openFileStream(path), width, height, c);
    }

    public void loadThumbnail(int h, ImageDealCallback c, String path) {
        loadImage(h, 80, c, path);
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
            rootView = inflater.inflate(com.cszy.crop.R.layout.fragment_image, null);
            imageView = rootView.findViewById(com.cszy.crop.R.id.image);
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        }
        return rootView;
    }
}
