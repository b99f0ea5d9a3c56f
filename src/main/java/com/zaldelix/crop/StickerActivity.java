/*
 * Lets the user edit one image on two pages: the first adds stickers and the second previews a
 * filtered version. The image comes from the intent's "file" query parameter and is decoded after
 * the pager is laid out, downsampled to the pager's size. currentBitmap is the shared image. Apply
 * commits either the stickers drawn into it or the pending filtered preview, and it pushes the
 * previous image onto history. Undo pops that image back, and the fragments follow each change
 * through setBitmap.
 */
package com.zaldelix.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cszy.crop.R;
import com.zaldelix.imagedeal.CallbackTracker;
import com.zaldelix.imagedeal.ImageDealCallback;
import com.lhl.databinding.ui.ViewPagerAdapter;
import com.lhl.databinding.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

public class StickerActivity extends FragmentActivity {
    private ViewPager viewPager;
    private EditFragment editFragment;
    private ImageFragment previewFragment;
    private View firstTab, secondTab;
    private ViewPagerAdapter pagerAdapter;
    private int currentPage = 0;
    /**
     * Area the current bitmap covers when fitted and centered in the pager; computeFitRect fills
     * it.
     */
    private RectF fitRect;
    /**
     * Filtered preview waiting for Apply on the second page; null when there is none.
     */
    private Bitmap currentBitmap, pendingBitmap;
    /**
     * Earlier images, most recent on top, restored by Undo.
     */
    private Stack<Bitmap> history = new Stack<>();

    String filePath;
    private int viewWidth, viewHeight;

    private Bitmap decodeScaledFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth, h = options.outHeight;
        options.inSampleSize = 1;
        // Example: a 4000x3000 image in a 1080x1920 pager stays too wide at sample sizes 1 and 2
        // (1080, 2160). At 4 it fits within 4320 by 7680, so it decodes at 1000x750. The view size
        // comes from loadInitialBitmap, which must run first.
        while (w > options.inSampleSize * viewWidth || h > options.inSampleSize * viewHeight) {
            options.inSampleSize <<= 1;
        }
        options.inJustDecodeBounds = false;
        // When the path is not a readable file this returns null, and loadInitialBitmap then tries
        // it as a content URI.
        return BitmapFactory.decodeFile(path, options);
    }

    // Reads the whole content URI into memory; null if reading fails
    private Bitmap loadBitmapFromUri(String uri) {
        byte[] buffer = new byte[1024 * 1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream inputStream = null;
        byte[] bytes = null;
        // The bytes are kept in memory because the data is decoded twice, once for bounds and once
        // for pixels, and a stream can be read only once.
        try {
            inputStream = getContentResolver().openInputStream(Uri.parse(uri));
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = inputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
        }
        if (bytes != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int w = options.outWidth, h = options.outHeight;
            options.inSampleSize = 1;
            // Same power-of-two downsampling as decodeScaledFromFile.
            while (w > options.inSampleSize * viewWidth || h > options.inSampleSize * viewHeight) {
                options.inSampleSize <<= 1;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        pagerAdapter = new ViewPagerAdapter(this);
        editFragment = new EditFragment();
        previewFragment = new ImageFragment();
        pagerAdapter.addItem(editFragment);
        pagerAdapter.addItem(previewFragment);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        firstTab = findViewById(R.id.sticker);
        firstTab.setOnClickListener(this::onFirstTabClick);
        secondTab = findViewById(R.id.preview);
        secondTab.setOnClickListener(this::onSecondTabClick);
        Intent intent = getIntent();
        Uri uri = intent == null ? null : intent.getData();
        // Must match the parameter name PickActivity puts the picked URI under.
        filePath = uri == null ? null : uri.getQueryParameter("file");
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "请传入要处理的图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Posted so the pager has its laid-out size before the image is decoded against it.
        viewPager.post(this::loadInitialBitmap);
        findViewById(R.id.add).setOnClickListener(this::onAddClick);
        findViewById(R.id.left).setOnClickListener(this::onApplyClick);
        findViewById(R.id.undo).setOnClickListener(this::onUndoClick);
    }

    private void loadInitialBitmap() {
        viewWidth = viewPager.getWidth();
        viewHeight = viewPager.getHeight();
        currentBitmap = decodeScaledFromFile(filePath);
        // The value may be a content URI rather than a file path, so a failed file decode is
        // retried through the content resolver.
        if (currentBitmap == null) currentBitmap = loadBitmapFromUri(filePath);
        if (currentBitmap == null) {
            Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        editFragment.setBitmap(currentBitmap);
        previewFragment.setBitmap(currentBitmap);
    }

    private void onFirstTabClick(View v) {
        if (currentPage == 0) return;
        currentPage = 0;
        // Switches without smooth scrolling; the chosen tab is then marked red and the other
        // white.
        viewPager.setCurrentItem(currentPage, false);
        secondTab.setBackgroundColor(Color.WHITE);
        firstTab.setBackgroundColor(Color.RED);
    }

    private void onSecondTabClick(View v) {
        if (currentPage == 1) return;
        currentPage = 1;
        viewPager.setCurrentItem(currentPage, false);
        firstTab.setBackgroundColor(Color.WHITE);
        secondTab.setBackgroundColor(Color.RED);
    }

    private void onAddClick(View v) {
        if (currentPage == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker);
            editFragment.addSticker(bitmap);
        } else {
            // The filter runs on the file at filePath, not on currentBitmap, and the result
            // reaches onSuccess as a file path.
            previewFragment.loadThumbnail(31, new ImageDealCallback() {
                @Override
                public void onStart() {
                    CallbackTracker.onStart(this);
                }

                @Override
                public void onSuccess(String path) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    options.inSampleSize = 1;
                    // Same downsampling rule as the initial load, against the pager size.
                    while (options.outWidth > options.inSampleSize * viewWidth || options.outHeight > options.inSampleSize * viewHeight) {
                        options.inSampleSize <<= 1;
                    }
                    options.inJustDecodeBounds = false;
                    // Held until Apply on this page commits it; the preview page already shows it.
                    pendingBitmap = BitmapFactory.decodeFile(path, options);
                    previewFragment.setBitmap(pendingBitmap);
                }

                @Override
                public void onError(String message) {
                    Log.e("====", message);
                }
            }, filePath);
        }
    }

    private void pushBitmap(Bitmap b) {
        // exportImage passes null when there is no image or no stickers, so Apply then changes
        // nothing and history stays as it is.
        if (b == null) return;
        history.push(currentBitmap);
        currentBitmap = b;
        editFragment.setBitmap(currentBitmap);
        previewFragment.setBitmap(currentBitmap);
    }

    private void onApplyClick(View v) {
        if (currentPage == 0) {
            editFragment.exportImage(this::pushBitmap);
        } else {
            // There is nothing filtered yet, or it was already applied, so there is nothing to
            // commit.
            if (pendingBitmap == null) return;
            history.push(currentBitmap);
            currentBitmap = pendingBitmap;
            // Cleared so a second Apply does nothing until a new preview arrives.
            pendingBitmap = null;
            // Only the edit page is updated, since the preview page already shows this bitmap.
            editFragment.setBitmap(currentBitmap);
        }
    }

    private void onUndoClick(View v) {
        // pendingBitmap is left as it is, so a preview made before Undo can still be applied.
        if (history.size() > 0) {
            currentBitmap = history.pop();
            editFragment.setBitmap(currentBitmap);
            previewFragment.setBitmap(currentBitmap);
        }
    }

    private void computeFitRect() {
        if (currentBitmap == null) return;
        int w = currentBitmap.getWidth(), h = currentBitmap.getHeight();
        fitRect = new RectF();
        // Example: a 2000x1000 bitmap in a 1000x2000 view is relatively wider, so it spans the
        // width, and fittedHeight is 1000*1000/2000 = 500. Shift binds looser than minus, so top
        // is (2000-500)>>1 = 750 and bottom is 1250.
        if (viewWidth * 1.0F / viewHeight < w * 1.0F / h) {
            int fittedHeight = h * viewWidth / w;
            fitRect.left = 0;
            fitRect.right = viewWidth;
            fitRect.top = viewHeight - fittedHeight >> 1;
            fitRect.bottom = viewHeight - fitRect.top;
        } else {
            // In the taller case the image spans the height, and the spare width is split evenly
            // between left and right.
            int fittedWidth = w * viewHeight / h;
            fitRect.left = viewWidth - fittedWidth >> 1;
            fitRect.right = viewWidth - fitRect.left;
            fitRect.top = 0;
            fitRect.bottom = viewHeight;
        }
    }
}
