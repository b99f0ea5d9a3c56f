/*
 * Runs the photo features end to end. Photograph opens the camera or album, and its result is
 * answered with a generated photo. Each screen an effect opens (AllAge, ChangeHair, Cartoon,
 * SelectTemple with ChangeBackBig and ChangeBgRes) is then built from the started intent and
 * checked. setUp starts StubServer, turns ads off and pay on, makes the user a member, and loads
 * the config through ConfigViewModel so shoot can find each effect's action. shoot is the shared
 * entry; item, find and dialogShowing read the built views and dialogs. Results are compared as
 * files decoded with ImageIO on the JVM, by width and sample pixels.
 */
package com.zaldelix.camera.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.R;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.viewmodel.ConfigViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The camera screen and the AI result screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest {
    /**
     * The prefix of the app's activity URIs, used to build screens straight from a query string.
     */
    private static final String APP = "activity://com.zaldelix.camera/";
    private Application app;
    private Bitmap photo;
    private Config config;
    private Photograph camera;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // The cast requires the manifest's application class to be this Application.
        app = (Application) RuntimeEnvironment.getApplication();
        // ads off, pay on; the tests are members (behind the paywall) unless they say otherwise
        AppState.apply(false, true, false);
        AppState.setVipType(AppState.VIP_TYPE);
        // The factory is built on the Application, so the model is scoped to the app rather than
        // to an activity.
        ConfigViewModel model = new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(ConfigViewModel.class);
        model.loadConfig();
        // shoot needs the loaded config to find an effect's action, so setUp waits for it here.
        config = await(() -> model.getConfig().getValue());
        // a subject on a plain background
        photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        // A 30×50 block at x 15–44, y 20–69 of the 60×80 image forms the subject, leaving a
        // 15-pixel border on each side in x.
        for (int y = 20; y < 70; y++) for (int x = 15; x < 45; x++) photo.setPixel(x, y, Color.rgb(230, 160, 60));
    }

    /** Idles the main looper until value gives non-null (at most 10 s). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T t;
        // Unlike AccountScreensTest's boolean version, this returns null after 10 s instead of
        // failing, so callers assert on the result.
        while ((t = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return t;
    }

    /** The image file at path, read on the JVM. */
    private static BufferedImage image(String path) throws IOException {
        // ImageIO returns null for a file it can't decode and throws for one it can't read, so a
        // non-null result shows the file is an image.
        return ImageIO.read(new File(path));
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** Opens the camera screen by the config action of the effect of type, answers the camera (or
     * album) with the photo and returns the screen it opens, checked to resolve to expected. */
    private Intent shoot(int type, boolean album, Class<?> expected) throws Exception {
        // get() throws if the config has no effect of this type.
        String action = config.specialEffects.stream().filter(e -> e.type == type).findFirst().get().action;
        camera = Robolectric.buildActivity(Photograph.class, view(action)).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        // Child 2 of the screen root is taken as the album button and child 1 as the camera
        // button.
        screen.getChildAt(album ? 2 : 1).performClick();
        ShadowActivity shadow = shadowOf(camera);
        Intent asked = shadow.getNextStartedActivity();
        Intent answer;
        if (album) {
            // The album answer is a file URI of the photo written as a PNG into the files dir.
            File picked = new File(app.getFilesDir(), "picked.png");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer = new Intent().setData(Uri.fromFile(picked));
        } else {
            assertEquals("android.media.action.IMAGE_CAPTURE", asked.getAction());
            // The camera answer carries the bitmap in the data extra.
            answer = new Intent().putExtra("data", photo);
        }
        shadow.receiveResult(asked, Activity.RESULT_OK, answer);
        // The next screen starts later, after the answer is handled, so it is awaited.
        Intent next = await(shadow::getNextStartedActivity);
        assertNotNull(next);
        assertEquals(expected.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return next;
    }

    private static View item(Activity activity, int position) throws InterruptedException {
        // The first RecyclerView in a depth-first search of the content is used.
        RecyclerView list = find(activity.findViewById(android.R.id.content), RecyclerView.class);
        return await(() -> {
            // A holder is null until the list has laid out that position, so the wait idles until
            // it exists.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private static <T> T find(View view, Class<T> type) {
        // Pre-order, depth-first: the view itself, then each child in index order. It returns the
        // first match, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean dialogShowing() {
        // Only the latest dialog is checked, so an older dialog that is still showing is not seen.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void cameraScreenSavesThePhotoPassesTheAdAndOpensTheResult() throws Exception {
        // With ads on, the album path must still reach AllAge and leave no dialog showing.
        AppState.apply(true, true, false);
        Intent age = shoot(4, true, AllAge.class);
        // The path query is the photo saved in the cache dir at its 60-pixel width; the file query
        // must also decode as an image.
        String path = age.getData().getQueryParameter("path");
        assertTrue(path.startsWith(app.getCacheDir().getPath()));
        assertEquals(60, image(path).getWidth());
        assertNotNull(image(age.getData().getQueryParameter("file")));
        assertFalse(dialogShowing());

        // no url: finishes; no type: the hairstyle page
        assertTrue(Robolectric.buildActivity(Photograph.class, view(APP + "photograph?type=2")).setup().get().isFinishing());
        Robolectric.buildActivity(Photograph.class, view(APP + "photograph?url=x")).setup();
        // A Photograph given only a url logs an event starting ai_face under the Tracker tag.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.startsWith("ai_face")));
        // recharge on and not recharged: the recharge page comes first
        AppState.apply(false, true, true);
        Intent recharge = shoot(4, false, Pay.class);
        // The recharge page is Pay, reached by a URI whose path is /pay.
        assertEquals("/pay", recharge.getData().getPath());
        // backing out of it closes the loading dialog
        shadowOf(camera).receiveResult(recharge, Activity.RESULT_CANCELED, null);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());
    }

    @Test
    public void hairstyleMergesEachSelectionOnceAndSaves() throws Exception {
        // Effect type 1 opens ChangeHair; the file query is the first hairstyle's result.
        Intent next = shoot(1, false, ChangeHair.class);
        String first = next.getData().getQueryParameter("file");
        ChangeHair hair = Robolectric.buildActivity(ChangeHair.class, next).setup().get();
        // There are three hairstyles; the first is selected and its result is shown.
        assertEquals(3, hair.adapter.getCount());
        assertTrue(hair.adapter.getItem(0).select);
        assertEquals(first, hair.resultUrl.get());

        item(hair, 1).performClick();
        // The merge for hairstyle 1 is done once resultUrl differs from the first result.
        String second = await(() -> first.equals(hair.resultUrl.get()) ? null : hair.resultUrl.get());
        assertNotNull(image(second));
        // the first hairstyle again: from the cache, with no request
        item(hair, 0).performClick();
        assertEquals(first, hair.resultUrl.get());
        // Going back to hairstyle 1 also reuses its cached result.
        item(hair, 1).performClick();
        assertEquals(second, hair.resultUrl.get());
        assertFalse(dialogShowing());

        // onClick(3) switches to tab 1, whose first item carries the expected name.
        hair.onClick(3);
        assertEquals(1, hair.tabIndex.get());
        assertEquals("寸头", hair.adapter.getItem(0).name);
        // onClick(1) saves: exactly one insert into the content resolver, plus the saved toast.
        hair.onClick(1);
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Back starts MainActivity and finishes the screen.
        hair.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(hair).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hair.isFinishing());
    }

    @Test
    public void cartoonShowsTheAnimeResultAndSaves() throws Exception {
        Intent next = shoot(2, false, Cartoon.class);
        Cartoon cartoon = Robolectric.buildActivity(Cartoon.class, next).setup().get();
        // The anime result has the photo's 60-pixel width, but its pixel at (30, 40), inside the
        // subject, differs from the photo's.
        BufferedImage anime = image(cartoon.filePath);
        assertEquals(60, anime.getWidth());
        assertNotEquals(photo.getPixel(30, 40), anime.getRGB(30, 40));
        cartoon.onClick(1);
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        cartoon.onBackPressed();
        ActivityInfo home = app.getPackageManager().resolveActivity(shadowOf(cartoon).getNextStartedActivity(), 0).activityInfo;
        assertEquals(MainActivity.class.getName(), home.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.launchMode); // the living main screen comes back
        assertTrue(cartoon.isFinishing());
    }

    @Test
    public void ageGroupsAreMadeOnceThenShownFromTheCache() throws Exception {
        Intent next = shoot(4, false, AllAge.class);
        AllAge allAge = Robolectric.buildActivity(AllAge.class, next).setup().get();
        // The starting group's image, kept to compare against.
        String ten = allAge.imageUrl.get();

        // onClick(4) asks for group 30; the wait ends when imageUrl changes.
        allAge.onClick(4);
        String thirty = await(() -> ten.equals(allAge.imageUrl.get()) ? null : allAge.imageUrl.get());
        assertEquals(30, allAge.age.get());
        // (5, 5) lies in the background outside the subject, and the two groups must differ there
        // as well.
        assertNotEquals(image(ten).getRGB(5, 5), image(thirty).getRGB(5, 5));
        // onClick(2) returns to the first group from the cache, with no wait.
        allAge.onClick(2);
        assertEquals(ten, allAge.imageUrl.get());
        // the seek bar picks a group; 35 is group 30, already made
        SeekBar bar = find(allAge.findViewById(android.R.id.content), SeekBar.class);
        // onStopTrackingTouch is called by hand because setProgress alone does not end a touch.
        bar.setProgress(35);
        allAge.onStopTrackingTouch(bar);
        assertEquals(thirty, allAge.imageUrl.get());
        assertFalse(dialogShowing());
        allAge.onClick(1);
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundIsReplacedWithTheChosenTemplate() throws Exception {
        // Effect type 3 opens SelectTemple with the saved photo's path.
        Intent next = shoot(3, false, SelectTemple.class);
        String path = next.getData().getQueryParameter("path");
        SelectTemple select = Robolectric.buildActivity(SelectTemple.class, next).setup().get();
        assertEquals(3, select.adapter.getCount());
        item(select, 1).performClick();
        // Tapping position 1 starts ChangeBackBig with that template.
        Intent big = shadowOf(select).getNextStartedActivity();

        ChangeBackBig backBig = Robolectric.buildActivity(ChangeBackBig.class, big).setup().get();
        // Position 1 maps to background/bg2.png.
        assertEquals("background/bg2.png", backBig.background.get().background);
        // onClick(1) makes the merged image and starts ChangeBgRes.
        backBig.onClick(1);
        Intent res = await(shadowOf(backBig)::getNextStartedActivity);
        ChangeBgRes bgRes = Robolectric.buildActivity(ChangeBgRes.class, res).setup().get();
        BufferedImage merged = image(bgRes.url.get());
        // the template's size, its colour around the subject, the photo's subject in the middle
        assertEquals(90, merged.getWidth());
        // (2, 2) is outside the subject and keeps the template colour; (45, 100), in the middle of
        // the 90-wide image, must differ from it.
        assertEquals(Color.rgb(0x70, 0xc0, 0x60), merged.getRGB(2, 2));
        assertNotEquals(merged.getRGB(2, 2), merged.getRGB(45, 100));

        // Picking another template on the result screen starts a screen carrying the same photo
        // path as an extra.
        item(bgRes, 2).performClick();
        Intent again = shadowOf(bgRes).getNextStartedActivity();
        assertEquals(path, again.getStringExtra("path"));
        bgRes.onClick(1);
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // onClick(0) goes home.
        bgRes.onClick(0);
        assertEquals(MainActivity.class.getName(), shadowOf(bgRes).getNextStartedActivity().getComponent().getClassName());

        // ads on: the result made while the screen shows opens at once
        AppState.apply(true, true, false);
        // The intent from the result screen is reused because it carries the photo path.
        ChangeBackBig withAd = Robolectric.buildActivity(ChangeBackBig.class, again).setup().get();
        withAd.onClick(1);
        assertEquals(ChangeBgRes.class.getName(), await(shadowOf(withAd)::getNextStartedActivity).getComponent().getClassName());
    }

    @Test
    public void nonMembersGoToThePayPageFirst() throws Exception {
        // The photo is shot as a member, then membership is dropped before AllAge opens.
        Intent next = shoot(4, false, AllAge.class);
        AppState.setVipType(AppState.getDefaultVipType());
        AllAge allAge = Robolectric.buildActivity(AllAge.class, next).setup().get();
        String ten = allAge.imageUrl.get();
        ShadowActivity shadow = shadowOf(allAge);

        // As a non-member, onClick(3) opens the pay page for a result instead of making the image.
        // A cancelled result shows the recharge failure toast and keeps the image.
        allAge.onClick(3);
        Intent pay = shadow.getNextStartedActivityForResult().intent;
        assertEquals("/pay", pay.getData().getPath());
        shadow.receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals(ten, allAge.imageUrl.get());

        // This time the device is made a member before RESULT_OK, and the image for group 18 is
        // made afterwards.
        allAge.onClick(3);
        pay = shadow.getNextStartedActivityForResult().intent;
        AppState.setVipType(AppState.VIP_TYPE);
        shadow.receiveResult(pay, Activity.RESULT_OK, null);
        assertNotNull(await(() -> ten.equals(allAge.imageUrl.get()) ? null : allAge.imageUrl.get()));
        assertEquals(18, allAge.age.get());
    }

    @Test
    public void failuresToastCloseTheDialogAndKeepTheImage() throws Exception {
        // Text bytes can't be decoded, and missing.jpg is never written, which gives two kinds of
        // unreadable source.
        File notImage = new File(app.getCacheDir(), "bad.jpg");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not an image".getBytes());
        }
        File missing = new File(app.getCacheDir(), "missing.jpg");
        for (File source : new File[]{notImage, missing}) {
            AllAge allAge = Robolectric.buildActivity(AllAge.class,
                    view(APP + "allAge?path=" + source.getPath() + "&file=shown.jpg")).setup().get();
            // onClick(5) asks for group 40; the wait ends once the loading dialog has closed.
            allAge.onClick(5);
            await(() -> dialogShowing() ? null : true);
            assertEquals(app.getString(R.string.process_image_err), ShadowToast.getTextOfLatestToast());
            assertEquals("shown.jpg", allAge.imageUrl.get());
            assertEquals(10, allAge.age.get()); // the age shown, so 40 can be tried again
        }
        // the photo that can't be read is reported
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.startsWith("inputImage2bytes")));
    }
}
