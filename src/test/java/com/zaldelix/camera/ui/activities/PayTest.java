package com.zaldelix.camera.ui.activities;

import static com.zaldelix.camera.ui.activities.AccountScreensTest.await;
import static com.zaldelix.camera.ui.activities.AccountScreensTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.R;
import com.zaldelix.pay.PayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Pay pay;

    /** Opens the pay page of the server as the app's pay URL does. */
    @Before
    public void setUp() throws ReflectiveOperationException {
        new AccountScreensTest().setUp();
        String page = AccountScreensTest.app.getString(R.string.server_url) + "pay.html";
        // Uri.encode keeps the page URL's own colon and slashes from breaking the outer query.
        pay = AccountScreensTest.open(Pay.class, "pay?url=" + Uri.encode(page));
        assertEquals(page, shadowOf((WebView) content(pay)).getLastLoadedUrl());
    }

    /** A call of the page's bridge (android.jsLoad). */
    private void js(String... args) throws Exception {
        Object bridge = shadowOf((WebView) content(pay)).getJavascriptInterface("android");
        // jsLoad is looked up with one String parameter per argument, so a method with exactly
        // that many must exist. For example, js("pay", json) needs jsLoad(String, String).
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method jsLoad = bridge.getClass().getMethod("jsLoad", types);
        // Casting to Object[] spreads the strings as separate arguments instead of passing the
        // array as one.
        jsLoad.invoke(bridge, (Object[]) args);
        // Runs what the bridge posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paidOrderMakesTheUserVipAndOpensMain() throws Exception {
        // A paid billing answer together with a paid server order makes the user a VIP and opens
        // Main.
        PayService.answerNext(PayService.Answer.PAID);
        js("pay", "{\"type\":0,\"pay_channel\":\"weixin\"}");
        AccountScreensTest.payOnServer();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(AppState.isVip());
        // sku 1000 (type 0) renews: the order is signed
        assertTrue(AppHelper.getInstance().hasRecharged());
        // a member needs no ad
        js("showAd");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unpaidOrdersAndBadParametersFail() throws Exception {
        // pay with no parameters shows the pay error toast at once.
        js("pay");
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        // the billing stand-in answers unpaid, even with the order paid on the server
        js("pay", "{\"type\":1,\"pay_channel\":\"alipay\"}");
        AccountScreensTest.payOnServer();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // billing pending, but the server has no payment: state "1"
        ShadowToast.reset();
        PayService.answerNext(PayService.Answer.PENDING);
        js("pay", "{\"type\":2,\"pay_channel\":\"alipay\"}");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // type 3 has no sku: the server refuses the order
        ShadowToast.reset();
        js("pay", "{\"type\":3}");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // None of the failures made the user a VIP or opened another screen.
        assertFalse(AppState.isVip());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // finish from the page closes the activity.
        js("finish");
        assertTrue(pay.isFinishing());
    }
}
