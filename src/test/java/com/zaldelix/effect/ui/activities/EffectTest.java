/*
 * Robolectric tests, run with native graphics, drive the camera screen and the effect editor the
 * way a deep link would. Each editor test writes a grey PNG to the app cache directory and opens
 * EffectActivity with a URI whose query carries path, type, tab and item. Shared helpers flush the
 * paused main looper, poll until work from other threads arrives, search fragments depth-first and
 * click views by text or list position. The tests cover the camera hand-off, home links, filter
 * choice and caching, stickers, the panel height and the exit dialog.
 */
package com.zaldelix.effect.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.camera.R;
import com.zaldelix.crop.EditFragment;
import com.zaldelix.crop.ImageFragment;
import com.zaldelix.effect.ui.fragments.EffectCategoryFragment;
import com.zaldelix.effect.ui.fragments.EffectGridFragment;
import com.zaldelix.effect.ui.fragments.EffectImageListFragment;
import com.zaldelix.effect.ui.fragments.EffectTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import DataModels.ItemModels;
import Dialogs.LoadingDialog;
import ViewModels.TabsViewModel;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {
    /**
     * A centre pixel that differs from GREY shows that an effect changed the photo.
     */
    private static final int GREY = 0xFF808080, STICKER = 0xFFFF5722; // assets/stickers/sticker_0_0.png

    /**
     * At 64x64 the centre is (32, 32), the pixel the tests probe most.
     */
    private static Bitmap grey() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREY);
        return bitmap;
    }

    /**
     * Every call overwrites the same photo.png, so each editor opens a fresh grey file at one
     * path.
     */
    private static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * The path goes into the query unencoded, so it must not contain '&' or '#'. Tests pass -1 for
     * tab or item when none is given.
     */
    private static EffectActivity open(String path, int type, int tab, int item) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://app.example/effect/effect?path=" + path
                + "&type=" + type + "&tab=" + tab + "&item=" + item));
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done (work on other threads answers there), at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round idles, then sleeps 10 ms so other threads can post. The final assertTrue
        // fails the test if the condition never held in time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The fragment of the type (and "tab" argument, when not -1) anywhere under the manager. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, int tab) {
        // Each fragment is searched before its next sibling, so the first depth-first match wins.
        // With tab 0 or more, a matching fragment must have arguments, or this throws.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && (tab < 0 || f.getArguments().getInt("tab") == tab)) return (T) f;
            // Only added fragments are descended into, because a fragment without a host throws
            // from getChildFragmentManager.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type, tab) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type, int tab) {
        return find(activity.getSupportFragmentManager(), type, tab);
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case. The first view
     * found is clicked; if none is found, this throws IndexOutOfBoundsException.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    /**
     * The fragment's root view must be the RecyclerView, and the item must already be bound, or
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static void click(Fragment list, int position) {
        ((RecyclerView) list.getView()).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int imageFiles() {
        // Counts the image cache entries; a filter served from the cache leaves the count
        // unchanged.
        return CacheManager.getInstance().getImageCacheDir().list().length;
    }

    @Test
    public void theCameraSavesThePhotoAndOpensTheEditor() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.zaldelix.camera/effect/photograph?type=1&tab=2&item=1"));
        Photograph camera = Robolectric.buildActivity(Photograph.class, intent).setup().get();
        assertEquals(Photograph.class.getName(), camera.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        click(camera, "拍照");

        ShadowActivity shadow = shadowOf(camera);
        // The shutter must have started ACTION_IMAGE_CAPTURE for a result. The reply is faked with
        // a Bitmap in the "data" extra, where the camera returns a thumbnail when no output file
        // is given.
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", grey()));
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);

        Uri editor = shadow.getNextStartedActivity().getData();
        assertTrue(editor.toString().startsWith("activity://app.example/effect/effect?path="));
        assertEquals("1", editor.getQueryParameter("type"));
        assertEquals("2", editor.getQueryParameter("tab"));
        assertEquals("1", editor.getQueryParameter("item"));
        // The ints widen to double, so the colours are compared as numbers within 0x030303
        // (197379). For example, red, green and blue each off by 3 add up to 196608 + 768 + 3 and
        // still pass.
        assertEquals(GREY, BitmapFactory.decodeFile(editor.getQueryParameter("path")).getPixel(32, 32), 0x030303);
        assertEquals(EffectActivity.class.getName(), camera.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, editor), 0).activityInfo.name);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void homeItemsOpenTheFilterOrStickerCategoryTheirTitlesName() throws Exception {
        // The stub server is started before loadData so that it answers the home request.
        StubServer.start();
        TabsViewModel home = new TabsViewModel(RuntimeEnvironment.getApplication());
        home.loadData();
        // Section 0's links are checked against the selected filter in the selected tab's grid,
        // and section 1's against the selected sticker category. A link without a tab or item
        // query makes parseInt throw.
        for (int type = 0; type < 2; type++) {
            for (ItemModels.ImageTextItem item : home.getData().getValue().get(type).items) {
                if (item.link == null) continue;
                Uri link = Uri.parse(item.link);
                EffectActivity activity = open(photo(), type, Integer.parseInt(link.getQueryParameter("tab")),
                        Integer.parseInt(link.getQueryParameter("item")));
                String opened = null;
                if (type == 0) {
                    EffectGridFragment grid = find(activity, EffectGridFragment.class, find(activity, EffectTabFragment.class, -1).selectedTab.get());
                    for (int i = 0; i < grid.adapter.getCount(); i++) {
                        // If several items are selected, the last one wins. If none is selected,
                        // opened stays null and the assertion fails with the link as its message.
                        if (grid.adapter.getItem(i).selected) opened = grid.adapter.getItem(i).name;
                    }
                } else {
                    EffectCategoryFragment categories = find(activity, EffectCategoryFragment.class, -1);
                    opened = categories.tabAdapter.getItem(categories.selectedTab.get()).name;
                }
                assertEquals(item.link, item.title, opened);
            }
        }
    }

    @Test
    public void oneFilterIsChosenAcrossPagesAppliedFromTheServerOrTheCacheAndKept() throws Exception {
        StubServer.start();
        EffectActivity activity = open(photo(), 0, 0, 0); // opens with tab 0's first filter
        ImageFragment image = find(activity, ImageFragment.class, -1);
        // The filtered image comes from another thread, so the test polls until the centre is no
        // longer grey.
        await(() -> image.getBitmap().getPixel(32, 32) != GREY);
        Bitmap first = image.getBitmap();

        EffectGridFragment tab0 = find(activity, EffectGridFragment.class, 0), tab1 = find(activity, EffectGridFragment.class, 1);
        click(tab1, 2);
        await(() -> image.getBitmap() != first);
        assertNotEquals(first.getPixel(32, 32), image.getBitmap().getPixel(32, 32));
        assertFalse(tab0.adapter.getItem(0).selected);
        assertTrue(tab1.adapter.getItem(2).selected);

        int files = imageFiles();
        click(tab0, 0); // filtered before: shown from the cache, no new request
        assertEquals(files, imageFiles());
        assertEquals(first.getPixel(32, 32), image.getBitmap().getPixel(32, 32));
        assertTrue(tab0.adapter.getItem(0).selected);
        assertFalse(tab1.adapter.getItem(2).selected);

        activity.onBackPressed(); // an unsaved filter: asks first
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        click(activity, "应用");
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed(); // nothing unsaved: leaves at once
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChosenStickerIsAddedToThePhotoAndApplyKeepsIt() throws Exception {
        EffectActivity activity = open(photo(), 0, -1, -1); // the filters first: no sticker on the photo, and the
        // sticker page opened after them is shorter (its panel is taller)
        click(activity, "贴纸");
        EditFragment edit = find(activity, EditFragment.class, -1);
        // Kept so that apply's new Bitmap object can be detected by identity.
        Bitmap original = edit.getBitmap();
        click(activity, "应用");
        // Applying with no sticker chosen shows a toast.
        assertEquals("请先选择贴纸", ShadowToast.getTextOfLatestToast());

        EffectImageListFragment list = find(activity, EffectImageListFragment.class, 0);
        click(list, 0);
        assertTrue(list.imageAdapter.getItem(0).selected);
        assertTrue(edit.hasStickers());
        click(activity, "应用");
        await(() -> edit.getBitmap() != original);
        assertEquals(STICKER, edit.getBitmap().getPixel(32, 32)); // placed at the centre
        assertEquals(GREY, edit.getBitmap().getPixel(1, 1));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        // the stickers opened with no category given: the first category's first sticker is on the photo
        EffectActivity none = open(photo(), 1, -1, -1);
        assertTrue(find(none, EffectImageListFragment.class, 0).imageAdapter.getItem(0).selected);
        assertTrue(find(none, EditFragment.class, -1).hasStickers());
    }

    @Test
    public void leavingWithUnsavedChangesAsksAndThePanelFollowsTheSwitchAndSwipes() throws Exception {
        EffectActivity activity = open(photo(), 1, 0, 0); // opens with category 0's first sticker on the photo
        EditFragment edit = find(activity, EditFragment.class, -1);
        assertTrue(edit.hasStickers());

        View panel = activity.findViewById(R.id.panel);
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 218 dp and 350 dp to pixels, rounding by adding 0.5 before truncating; at
        // density 2.0 they are 436 and 700.
        int collapsed = (int) (218 * density + 0.5f), expanded = (int) (350 * density + 0.5f);
        assertEquals(expanded, panel.getLayoutParams().height);
        // A swipe down from y 100 to 200 collapses the panel, and the reverse swipe expands it
        // again.
        swipe(panel, 100, 200);
        assertEquals(collapsed, panel.getLayoutParams().height);
        swipe(panel, 200, 100);
        assertEquals(expanded, panel.getLayoutParams().height);
        click(activity, "滤镜");
        assertEquals(collapsed, panel.getLayoutParams().height);
        swipe(panel, 200, 100); // collapsed by the switch: swipes leave it
        assertEquals(collapsed, panel.getLayoutParams().height);
        click(activity, "贴纸");
        assertEquals(expanded, panel.getLayoutParams().height);

        // Back with an unsaved sticker shows the exit dialog. The negative button dismisses it and
        // keeps the activity open; the positive button finishes it.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends down, move and up events straight to the panel's touch listener, bypassing view
     * dispatch. All three share one timestamp and x = 10, so they differ only in y.
     */
    private static void swipe(View panel, float fromY, float toY) {
        View.OnTouchListener listener = shadowOf(panel).getOnTouchListener();
        long now = SystemClock.uptimeMillis();
        listener.onTouch(panel, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        listener.onTouch(panel, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
        listener.onTouch(panel, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
        idle();
    }
}
