/*
 * Tests of AnimeViewModel.generateAnime against the stub server, waiting on the getAnimeResult
 * LiveData. A readable photo yields the path of a transformed image of the same width. An
 * unreadable or missing file yields an empty string, and both failures are checked through their
 * log entries, with the unreadable one also checked through its toast.
 */
package com.zaldelix.camera.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.zaldelix.camera.Application;
import com.zaldelix.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AnimeViewModelTest {
    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        app = (Application) RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the value arrives from the server (at most 10 s). */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The loop waits for the first value; it posts from a background call, so the loop idles
        // the main looper and sleeps between checks.
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    @Test
    public void animePublishesTheTransformedPhoto() throws Exception {
        BufferedImage photo = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // i % 8 is the column and i / 8 the row, so pixels 0 to 31 (the top four rows) get the
        // first colour and the bottom four rows the second.
        for (int i = 0; i < 64; i++) photo.setRGB(i % 8, i / 8, i < 32 ? 0x3c7db4 : 0xe0a040);
        File file = new File(app.getCacheDir(), "photo.png");
        ImageIO.write(photo, "png", file);
        AnimeViewModel model = new AnimeViewModel(app);

        model.generateAnime(file.getPath());

        BufferedImage anime = ImageIO.read(new File(await(model.getAnimeResult())));
        assertEquals(8, anime.getWidth());
        // The top-left pixel must differ from the input, which shows the result is not just the
        // original copied through.
        assertNotEquals(photo.getRGB(0, 0), anime.getRGB(0, 0));
    }

    @Test
    public void failuresPublishEmptyAndToast() throws Exception {
        File notImage = new File(app.getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            // Bytes that are not a PNG are still sent, and the server answers with an error code.
            out.write("not an image".getBytes());
        }
        AnimeViewModel model = new AnimeViewModel(app);
        model.generateAnime(notImage.getPath());
        assertEquals("", await(model.getAnimeResult()));
        assertEquals(app.getString(R.string.image_processing_faled), ShadowToast.getTextOfLatestToast());
        // the server's error_code reached onError
        assertTrue(ShadowLog.getLogsForTag(AnimeViewModel.TAG).stream().anyMatch(l -> l.msg.contains("216201")));

        AnimeViewModel missing = new AnimeViewModel(app);
        // A file that does not exist fails while its bytes are being read, before any request, and
        // this shows up in the Tracker log rather than through a server error.
        missing.generateAnime(new File(app.getCacheDir(), "missing.png").getPath());
        assertEquals("", await(missing.getAnimeResult()));
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.startsWith("inputImage2bytes")));
    }
}
