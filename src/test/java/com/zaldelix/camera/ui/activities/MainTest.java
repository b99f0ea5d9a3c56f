/*
 * Tests MainActivity as reached from Launcher after app init. It covers tab switching and double
 * back to exit, hiding the float image while a touch is down on an ad-attributed home, phone
 * binding for members, and what follows a pay result. setUp starts StubServer and marks the
 * agreement accepted before any screen opens. tearDown clears the member list, the attribution
 * property and the VIP type, because these live in statics or system properties that outlast a
 * test. start() follows the launcher through StartTest.next to the intent it starts.
 */
package com.zaldelix.camera.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.R;
import com.zaldelix.camera.ui.dialogs.CountdownRewardDialog;
import com.zaldelix.camera.ui.dialogs.PhoneInputDialog;
import com.zaldelix.camera.viewmodel.BindPhoneViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.AppBackend;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        StubServer.start();
        AppHelper.getInstance().onAgreementAccepted();
    }

    @After
    public void tearDown() {
        AppBackend.MEMBERS.clear();
        System.clearProperty("attribution.type");
        AppState.setVipType(AppState.getDefaultVipType());
    }

    /** MainActivity as the launcher opens it, after app init. */
    static ActivityController<MainActivity> start() throws InterruptedException {
        // Building MainActivity with the launcher's own next intent reproduces the real entry
        // rather than a bare start.
        Intent intent = StartTest.next(Robolectric.buildActivity(Launcher.class).setup().get());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void tabsAndDoubleBackToHome() throws Exception {
        MainActivity main = start().get();
        // Clears intents started during startup, so the back checks see only what the back presses
        // start.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tabUserCenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user-center tab selects pager page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        // The first back only shows the exit hint toast and starts nothing; the second starts the
        // home intent.
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void attributedHomeHidesFloatImageWhileTouched() throws Exception {
        // The property is read during start, so it must be set first; tearDown clears it.
        System.setProperty("attribution.type", "ad");
        MainActivity main = start().get();
        // Child 1 of the first page's root is taken as the float image.
        View floatImage = ((ViewGroup) main.pagerAdapter.getItem(0).requireView()).getChildAt(1);
        // ACTION_DOWN makes it INVISIBLE and ACTION_UP shows it again; idling after each one lets
        // the posted change apply.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, floatImage.getVisibility());
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, floatImage.getVisibility());
    }

    @Test
    public void memberBindsPhone() throws Exception {
        // The validator rejects this 11-digit number, while 13812345678 below binds.
        assertFalse(PhoneInputDialog.isValidPhone("16612345678"));
        // With this device id among the members, start leaves the device a VIP with the phone
        // dialog showing.
        AppBackend.MEMBERS.add(AppHelper.getInstance().getDeviceId());
        ActivityController<MainActivity> controller = start();
        assertTrue(AppState.isVip());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.phone);
        // Ten digits: the dialog stays open and shows the invalid hint.
        phone.setText("1381234567");
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.invalidHint).getVisibility());

        phone.setText("13812345678");
        // With the server stopped, the bind fails with the failure toast, and the device still
        // needs to bind.
        StubServer.stop();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("绑定失败", StartTest.await(ShadowToast::getTextOfLatestToast));
        assertTrue(AppHelper.getInstance().needBindPhone());
        StubServer.start();
        // a number the server refuses (an HTTP error) binds nothing either
        BindPhoneViewModel refused = new BindPhoneViewModel(RuntimeEnvironment.getApplication());
        refused.bindPhone("12345");
        assertEquals(Boolean.FALSE, StartTest.await(refused.getBindResult()::getValue));
        assertTrue(AppHelper.getInstance().needBindPhone());
        // Resetting toasts makes the next await see only the toast from this confirm, not the
        // earlier failure.
        ShadowToast.reset();
        controller.pause().resume();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("绑定成功", StartTest.await(ShadowToast::getTextOfLatestToast));
        assertFalse(dialog.isShowing());
        // The server stored the number under this device id.
        assertEquals("13812345678", AppBackend.PHONES.get(AppHelper.getInstance().getDeviceId()));
        assertFalse(AppHelper.getInstance().needBindPhone());
    }

    @Test
    public void anOrganicMembersPayResultTakesNoFirstJump() throws Exception {
        MainActivity main = start().get();
        // Clears startup intents, so the final check sees only what the pay result starts.
        shadowOf(main).clearNextStartedActivities();
        // The intent launchForResult starts is captured so the result can be delivered to it.
        main.launchForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(AppHelper.getInstance().getPayUrl())));
        Intent pay = shadowOf(main).getNextStartedActivity();
        // The device is made a member before the result arrives, as a payment would do; without
        // attribution, RESULT_OK then starts nothing.
        AppState.setVipType(AppState.VIP_TYPE);
        shadowOf(main).receiveResult(pay, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void payGuideThenCountdownClaims() throws Exception {
        System.setProperty("attribution.type", "ad");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        String payUrl = AppHelper.getInstance().getPayUrl();
        // With ad attribution, start opens the pay URL at once.
        assertEquals(payUrl, shadowOf(main).getNextStartedActivity().getDataString());

        // Pausing and resuming, as on return from the pay page, leaves a CountdownRewardDialog
        // showing.
        controller.pause().resume();
        CountdownRewardDialog dialog = (CountdownRewardDialog) ShadowDialog.getLatestDialog();
        assertEquals("3s后自动领取", dialog.countdownText.get());
        // Idling 3 s runs the countdown out: the dialog closes, the pay URL opens again and the
        // pending jump is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(payUrl, pay.getDataString());
        assertFalse(AppHelper.getInstance().hasPendingJump());

        // a member's result: the home takes the config's first jump (camera granted)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppState.setVipType(AppState.VIP_TYPE);
        shadowOf(main).receiveResult(pay, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected URI is the first jump action of the config loaded through StartTest.
        assertEquals(StartTest.appConfig().getConfig().getValue().firstJump.action, shadowOf(main).getNextStartedActivity().getDataString());
    }
}
