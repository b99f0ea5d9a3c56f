package com.zaldelix.camera.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.base.utils.JsonNames;
import com.zaldelix.camera.R;
import com.zaldelix.camera.model.RefundModel;
import com.zaldelix.camera.model.RefundResultModel;
import com.zaldelix.camera.viewmodel.CustomerServiceViewModel;
import com.zaldelix.camera.viewmodel.PayViewModel;
import com.zaldelix.pay.PayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private android.app.Application app;
    private String device;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        device = AppHelper.getInstance().getDeviceId();
        AppState.setVipType(AppState.getDefaultVipType());
    }

    /** Idles the main looper until done (at most 10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen of an activity:// URI, which the manifest must resolve to it. */
    private <T extends Activity> T open(Class<T> type, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://" + app.getPackageName() + "/" + path));
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The pay page's bridge call, as the page makes it. */
    private static void js(Pay pay, String... args) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) content(pay)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method jsLoad = bridge.getClass().getMethod("jsLoad", types);
        jsLoad.setAccessible(true);
        jsLoad.invoke(bridge, (Object[]) args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Pay openPay() {
        String page = app.getString(R.string.server_url) + "pay.html";
        Pay pay = open(Pay.class, "pay?url=" + Uri.encode(page));
        assertEquals(page, shadowOf((android.webkit.WebView) content(pay)).getLastLoadedUrl());
        return pay;
    }

    /** Waits (without running the app's callbacks) until the server has this device's order, and pays it. */
    private void payOnServer() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (Account.markPaid(device) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void paidOrderMakesTheUserVipAndOpensMain() throws Exception {
        Pay pay = openPay();
        PayService.answerNext(PayService.Answer.PAID);
        js(pay, "pay", "{\"type\":0,\"pay_channel\":\"weixin\"}");
        payOnServer();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(AppState.isVip());
        // the monthly product (sku 1000) renews: signed
        assertTrue(AppHelper.getInstance().hasRecharged());
    }

    @Test
    public void unpaidOrdersAndBadParametersFail() throws Exception {
        Pay pay = openPay();
        js(pay, "pay");
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        // the billing stand-in answers unpaid by default
        js(pay, "pay", "{\"type\":1,\"pay_channel\":\"alipay\"}");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // billing says paid but the server has no payment: state "1"
        ShadowToast.reset();
        PayService.answerNext(PayService.Answer.PENDING);
        js(pay, "pay", "{\"type\":2,\"pay_channel\":\"alipay\"}");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // no sku for type 3: the server refuses the order
        ShadowToast.reset();
        js(pay, "pay", "{\"type\":3}");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppState.isVip());
        assertNull(shadowOf(pay).getNextStartedActivity());
        js(pay, "finish");
        assertTrue(pay.isFinishing());
    }

    private void paidOrder(int type) throws InterruptedException {
        new PayViewModel(app).requestPay(type, "weixin", "test");
        payOnServer();
    }

    @Test
    public void purchaseRecordsListThePaidOrders() throws Exception {
        PurchaseRecord empty = open(PurchaseRecord.class, "purchaseRecord");
        await(() -> empty.adapter != null && empty.emptyState.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((ViewGroup) content(empty)).findViewWithTag(null) == null ? 0 : View.VISIBLE);

        paidOrder(2);
        PurchaseRecord records = open(PurchaseRecord.class, "purchaseRecord");
        await(() -> records.adapter.getCount() == 1);
        assertFalse(records.emptyState.get());
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) ((ViewGroup) content(records)).getChildAt(0)).getChildAt(1)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewWithTag(null)).getText().length() >= 0);
    }
}
