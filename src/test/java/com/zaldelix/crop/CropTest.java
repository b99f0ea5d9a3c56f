package com.zaldelix.crop;

import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cszy.crop.R;
import com.lhl.databinding.widget.ViewPager;
import com.zaldelix.crop.widget.StickerView;

import org.junit.Test;

import java.util.Arrays;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {
    /**
     * BLUE fills every test photo; STICKER is the colour the tests expect wherever an added
     * sticker was drawn.
     */
    private static final int BLUE = 0xFF2040C0, STICKER = 0xFFFFA000;

    /** A one-colour PNG photo in the app's cache. */
    private static File photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded photo stays exactly BLUE (PNG ignores the quality
            // value).
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static StickerActivity open(String file) {
        // A null file leaves out the query entirely, which is the case
        // aMissingOrUnreadablePhotoToastsAndFinishes checks.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.zaldelix.camera/sticker"
                + (file == null ? "" : "?file=" + file)));
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main looper until done (work on other threads answers there), at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The assertion after the loop turns a timeout into a test failure instead of a silent
        // return.
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // Fails with the wanted type in the message when no attached fragment matches.
        throw new AssertionError(type);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int background(Activity activity, int id) {
        // Assumes the view's background is a ColorDrawable; any other drawable makes this cast
        // throw.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static void touch(StickerView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both now, with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pickOpensTheStickerEditorOnThePickedPhoto() throws Exception {
        // a document address, with an escaped character
        byte[] png = Files.readAllBytes(photo("picked.png", 60, 30).toPath());
        // A documents-provider uri whose id carries an escaped colon; the test checks that it
        // reaches the editor unchanged.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        // The shadow content resolver serves this uri's bytes, so the editor can decode it as a
        // 60x30 photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        PickActivity asking = Robolectric.buildActivity(PickActivity.class).setup().get();
        // it asks for the permissions of its manifest
        assertTrue(Arrays.asList(shadowOf(asking).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        // Grants every permission the manifest requests, so the second PickActivity below opens
        // without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                asking.getPackageManager().getPackageInfo(asking.getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        PickActivity pick = Robolectric.buildActivity(PickActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(pick);
        ViewGroup content = pick.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();

        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Hands the picked uri back as the album's result.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadow.getNextStartedActivity();
        // getQueryParameter decodes the parameter, and it equals the picked uri, so the uri goes
        // through intact.
        assertEquals(picked.toString(), editor.getData().getQueryParameter("file"));
        assertEquals(StickerActivity.class.getName(),
                pick.getPackageManager().resolveActivity(editor, 0).activityInfo.name);
        // the editor reads the picked uri through the content resolver
        StickerActivity sticker = Robolectric.buildActivity(StickerActivity.class, editor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A width of 60 shows the bitmap was decoded from the content uri at full size.
        assertEquals(60, page(sticker, EditFragment.class).getBitmap().getWidth());
    }

    @Test
    public void stickersAreAddedDraggedAppliedAtThePhotosScaleAndUndone() throws Exception {
        // 160x40 in a 320 px wide page: shown at twice its size, centred vertically
        StickerActivity activity = open(photo("wide.png", 160, 40).getPath());
        EditFragment edit = page(activity, EditFragment.class);
        Bitmap original = edit.getBitmap();
        click(activity, R.id.left);
        // Applying with no stickers keeps the same bitmap instance.
        assertSame(original, edit.getBitmap()); // nothing to apply

        click(activity, R.id.add);
        StickerView stickers = edit.getView().findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getStickers().size());
        float cx = stickers.getWidth() / 2F, cy = stickers.getHeight() / 2F;
        touch(stickers, MotionEvent.ACTION_DOWN, cx, cy);
        touch(stickers, MotionEvent.ACTION_MOVE, cx + 40, cy + 10);
        touch(stickers, MotionEvent.ACTION_UP, cx + 40, cy + 10);
        float[] m = new float[9];
        // The only sticker's matrix holds its on-screen placement: it starts with its translation
        // 24 px left of the view's centre, and the drag adds 40 to it.
        stickers.getStickers().values().iterator().next().matrix.getValues(m);
        assertEquals(cx - 24 + 40, m[Matrix.MTRANS_X], 0.01);
        // an export leaves the sticker where it is, so the apply below draws it at the same place
        Bitmap[] exported = new Bitmap[1];
        // exportImage answers through a callback after other-thread work, hence the await.
        edit.exportImage(b -> exported[0] = b);
        await(() -> exported[0] != null);

        click(activity, R.id.left);
        // Applying runs away from the main thread and replaces the bitmap with a new instance, so
        // the test waits for a different reference.
        await(() -> edit.getBitmap() != original);
        Bitmap applied = edit.getBitmap();
        // The applied bitmap keeps the photo's 160 px width, not the 320 px it is shown at.
        assertEquals(160, applied.getWidth());
        // the sticker's centre, moved 40,10 on screen, is 20,5 right and below the photo's centre
        assertEquals(STICKER, applied.getPixel(100, 25));
        // The photo's centre, 20 px left of the sticker's centre, stays blue, so the sticker was
        // drawn where it was dragged and not where it was added.
        assertEquals(BLUE, applied.getPixel(80, 20));
        // The original bitmap is unchanged, so applying drew into a copy.
        assertEquals(BLUE, original.getPixel(100, 25));
        // Applying clears the stickers from the view.
        assertEquals(0, stickers.getStickers().size());

        // Undo restores the original instance in both pages, the edit page and the preview page.
        click(activity, R.id.undo);
        assertSame(original, edit.getBitmap());
        assertSame(original, page(activity, ImageFragment.class).getBitmap());
    }

    @Test
    public void aTallPhotoTakesStickersAtItsOwnScaleToo() throws Exception {
        // 40x160: fills the page's height, centred across
        StickerActivity activity = open(photo("tall.png", 40, 160).getPath());
        EditFragment edit = page(activity, EditFragment.class);
        Bitmap original = edit.getBitmap();
        click(activity, R.id.add);
        // The sticker is applied without being moved, so it lands at the photo's centre, (20, 80).
        click(activity, R.id.left);
        await(() -> edit.getBitmap() != original);
        assertEquals(STICKER, edit.getBitmap().getPixel(20, 80));
        // The pixel 20 px above the centre stays blue, which bounds the sticker's size at this
        // scale.
        assertEquals(BLUE, edit.getBitmap().getPixel(20, 60));
    }

    @Test
    public void previewFiltersThePhotoAndApplyKeepsIt() throws Exception {
        // Filters come from the stub server, so it must be running for the preview to change.
        StubServer.start();
        StickerActivity activity = open(photo("filter.png", 40, 40).getPath());
        Bitmap original = page(activity, EditFragment.class).getBitmap();
        ImageFragment preview = page(activity, ImageFragment.class);

        // Choosing preview marks its tab red, turns the sticker tab white and moves the pager to
        // page 1.
        click(activity, R.id.preview);
        assertEquals(Color.RED, background(activity, R.id.preview));
        assertEquals(Color.WHITE, background(activity, R.id.sticker));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // On the preview page, the add button asks for a filtered image instead of adding a
        // sticker.
        click(activity, R.id.add);
        await(() -> preview.getBitmap() != original);
        Bitmap filtered = preview.getBitmap();
        assertNotEquals(BLUE, filtered.getPixel(20, 20));

        click(activity, R.id.left);
        // Applying hands the very same filtered instance to the edit page.
        assertSame(filtered, page(activity, EditFragment.class).getBitmap());
        click(activity, R.id.undo);
        // Undo puts the original back in the preview page.
        assertSame(original, preview.getBitmap());
        // Choosing the sticker tab marks it red again.
        click(activity, R.id.sticker);
        assertEquals(Color.RED, background(activity, R.id.sticker));
    }

    @Test
    public void previewFiltersAPickedContentPhoto() throws Exception {
        StubServer.start();
        byte[] png = Files.readAllBytes(photo("content.png", 40, 40).toPath());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        // The same filter path must also work when the photo comes from a content uri instead of a
        // file path.
        StickerActivity activity = open(picked.toString());
        ImageFragment preview = page(activity, ImageFragment.class);
        Bitmap original = preview.getBitmap();
        click(activity, R.id.preview);
        click(activity, R.id.add);
        await(() -> preview.getBitmap() != original);
        assertNotEquals(BLUE, preview.getBitmap().getPixel(20, 20));
    }

    @Test
    public void aMissingOrUnreadablePhotoToastsAndFinishes() throws Exception {
        // With no file parameter the editor shows a toast and finishes.
        StickerActivity none = open(null);
        assertEquals("请传入要处理的图片", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not an image".getBytes());
        }
        // A file that exists but cannot be decoded shows a different toast and also finishes.
        StickerActivity unreadable = open(bad.getPath());
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(unreadable.isFinishing());
    }
}
