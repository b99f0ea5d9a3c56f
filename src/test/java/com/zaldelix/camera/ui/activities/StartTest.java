/*
 * Robolectric tests for the launcher's start-up path against a stub backend: the consent dialog,
 * then an init that either applies the backend config or falls back to the bundled one, then the
 * guide or the main screen. Before each test, setUp starts the stub server and resets AppState.
 * The helper await polls a supplier while running main-looper tasks, and next uses it to wait for
 * the next activity an activity starts. appConfig reaches the ConfigViewModel held in the
 * application's store, so tests can read the config that init left there.
 */
package com.zaldelix.camera.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.Application;
import com.zaldelix.camera.R;
import com.zaldelix.camera.viewmodel.ConfigViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import stubserver.AppBackend;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test starts with the stub server up; initFallsBackToTheBundledConfig stops it to
        // make the backend unreachable.
        StubServer.start();
        // Resets the shared AppState flags to the values HomeScreensTest's @After also restores,
        // so a test cannot inherit flags another test set.
        AppState.apply(false, true, false);
    }

    /** Idles the main looper until value gives non-null (at most 10 s). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // The deadline is 10 000 ms after the first check; past it the loop gives up and returns
        // the last value read, which is then still null.
        long end = System.currentTimeMillis() + 10_000;
        T t;
        // The assignment inside the condition keeps the last value read, so the loop returns it
        // without calling the supplier again.
        while ((t = value.get()) == null && System.currentTimeMillis() < end) {
            // idle runs only tasks already posted to the main looper; the sleep gives background
            // threads, such as the network calls to the stub server, time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return t;
    }

    static Intent next(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so successive calls to next yield
        // successive started activities rather than the same one.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void consentOnceThenInitAndGuide() throws Exception {
        // setup runs create, start and resume; on a first launch this shows the consent dialog
        // that the following lines drive.
        Activity launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Confirming before the icon is clicked does not accept: it reveals the hint and leaves
        // the agreement unaccepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.hint).getVisibility());
        assertFalse(AppHelper.getInstance().isAgreementAccepted());

        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.messageText);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[1].onClick(text);
        assertEquals(launcher.getString(R.string.privacy_url), shadowOf(launcher).getNextStartedActivity().getStringExtra("url"));

        // After the icon click, the same confirm button now accepts the agreement and lets init
        // run.
        ShadowDialog.getLatestDialog().findViewById(R.id.icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // first start, and the backend asks for the guide
        assertEquals(Guide.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(AppHelper.getInstance().isAgreementAccepted());

        // Clearing the recorded dialog makes the null check below prove that the second launch
        // shows no dialog, because the accepted agreement is kept in the AppHelper singleton.
        ShadowDialog.reset();
        Activity later = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // A second launch goes to the main screen instead of the guide.
        assertEquals(MainActivity.class.getName(), next(later).getComponent().getClassName());
    }

    @Test
    public void initAppliesTheBackendConfig() throws Exception {
        // Accepting beforehand skips the consent dialog, so init starts as soon as the launcher is
        // set up.
        AppHelper.getInstance().onAgreementAccepted();
        Activity launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        // The ad flag follows the stub backend's showAd value.
        assertEquals(AppBackend.showAd, AppState.isAdEnabled());
        assertTrue(AppHelper.getInstance().hasPendingJump());
        assertTrue(AppHelper.getInstance().getPayUrl().startsWith("activity://com.zaldelix.camera/pay?url=http"));
        // Read after next returns, so by then init has already published a config.
        assertNotNull(appConfig().getConfig().getValue().specialEffects);
    }

    @Test
    public void initFallsBackToTheBundledConfig() throws Exception {
        // With the server stopped, init's request fails, yet the launcher still goes to the main
        // screen.
        StubServer.stop();
        AppHelper.getInstance().onAgreementAccepted();
        Activity launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        // No pending jump is set, because it comes only from a backend answer.
        assertFalse(AppHelper.getInstance().hasPendingJump());
        // The config still gets effects, from the bundled assets.
        assertNotNull(appConfig().getConfig().getValue().specialEffects);
    }

    @Test
    public void anUnreadableBundledConfigSetsNoConfigAndDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver to any subscriber go to this handler, so a non-empty
        // list means loadConfig's failure escaped instead of being handled.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // An Application whose getAssets throws makes reading the bundled config fail.
            ConfigViewModel model = new ConfigViewModel(new Application() {
                @Override
                public AssetManager getAssets() {
                    throw new IllegalStateException("no assets");
                }
            });
            model.loadConfig();
            // Waits at most 1 s, and stops early if an error reaches the handler.
            long end = System.currentTimeMillis() + 1_000;
            while (crashes.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(0, crashes.size());
            assertNull(model.getConfig().getValue());
        } finally {
            // Runs in finally so the collecting handler does not outlive this test even when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void guidePagesToMain() {
        Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
        View next = guide.findViewById(R.id.next);
        // Two clicks move the pager from page 0 to page 2, the last page, where the button label
        // changes and nothing has been started yet.
        next.performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("完  成", ((TextView) next).getText().toString());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Only a click on the last page starts the main screen and finishes the guide.
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    static ConfigViewModel appConfig() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The Application is the store owner, so each call returns the same ConfigViewModel
        // instance for that application.
        return new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(ConfigViewModel.class);
    }
}
