package com.zaldelix.camera.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaldelix.base.ui.dialogs.MessageDialog;
import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.base.utils.AppState;
import com.zaldelix.camera.R;
import com.zaldelix.camera.databinding.ContactUsBinding;
import com.zaldelix.camera.databinding.PurchaseRecordBinding;
import com.zaldelix.camera.databinding.RefundBinding;
import com.zaldelix.camera.databinding.RefundResultBinding;
import com.zaldelix.camera.model.RefundModel;
import com.zaldelix.camera.model.RefundResultModel;
import com.zaldelix.camera.viewmodel.CustomerServiceViewModel;
import com.zaldelix.camera.viewmodel.PayViewModel;
import com.zaldelix.camera.viewmodel.PurchaseRecordViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Set in each setUp; the static helpers read it, so they only work after setUp has run.
     */
    static android.app.Application app;
    /**
     * The server matches orders to this device by this id.
     */
    static String device;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The view-model factory keeps the first Application of the JVM: let it take this test's.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // getDeclaredField throws if the field is absent, which fails setUp. Nulling it makes the
        // factory be built again on next use.
        factory.set(null, null);
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        device = AppHelper.getInstance().getDeviceId();
        // Every test starts as a non-member, whatever the previous test left.
        AppState.setVipType(AppState.getDefaultVipType());
    }

    /** Idles the main looper until done (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is checked only after done fails, so a condition that turns true on the
        // last try still passes. ok keeps that last result for the assertion.
        long end = System.currentTimeMillis() + 10_000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            // Idling runs posted callbacks; the sleep gives other threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ok);
    }

    /** Opens the screen of an activity:// URI, which the manifest must resolve to it. */
    static <T extends Activity> T open(Class<T> type, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://" + app.getPackageName() + "/" + path));
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View content(Activity activity) {
        // The first child of the content frame is the view set by setContentView, which is the
        // root of each screen's binding.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Waits, without running the app's callbacks, until the server has an order of this device, and pays it there. */
    static void payOnServer() throws InterruptedException {
        // Unlike await, this never idles the looper, so the app's callbacks stay queued until the
        // caller idles. It stops on a nonzero markPaid result or after 10 s, and never fails the
        // test itself.
        long end = System.currentTimeMillis() + 10_000;
        while (Account.markPaid(device) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    private static void paidOrder(int type) throws InterruptedException {
        // The order appears on the server later, which is why payOnServer polls for it.
        new PayViewModel(app).requestPay(type, "weixin", "test");
        payOnServer();
    }

    /** The binding of row 0, made and bound by the adapter. */
    private static <T extends androidx.databinding.ViewDataBinding> T row(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View parent) {
        // The parent supplies layout params to the inflated row. View type 0 is used for every
        // adapter passed in.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) parent, 0);
        adapter.bindViewHolder(holder, 0);
        // getBinding returns the binding attached to the row's view when it was inflated through
        // data binding, otherwise null.
        return DataBindingUtil.getBinding(holder.itemView);
    }

    @Test
    public void purchaseRecordsListThisDevicesPaidOrders() throws Exception {
        // The first screen opens before any order exists and must settle on an empty list.
        PurchaseRecord empty = open(PurchaseRecord.class, "purchaseRecord");
        PurchaseRecordViewModel model = new ViewModelProvider(empty).get(PurchaseRecordViewModel.class);
        // Waiting on the model's value rather than the adapter tells an empty result apart from
        // one that hasn't loaded yet.
        await(() -> model.getPurchaseRecords().getValue() != null);
        assertTrue(empty.emptyState.get());

        // An order of type 2; the row below must show it with its product text, price 198.0 and
        // the ic_vip2 icon.
        paidOrder(2);
        // A new screen loads again and sees the paid order.
        PurchaseRecord records = open(PurchaseRecord.class, "purchaseRecord");
        await(() -> records.adapter.getCount() == 1);
        assertFalse(records.emptyState.get());
        PurchaseRecordBinding row = row(records.adapter, content(records));
        assertEquals("永久会员", row.productNameText.getText().toString());
        assertEquals("微信支付：¥198.0", row.amountText.getText().toString());
        assertEquals(R.mipmap.ic_vip2, shadowOf(row.productIcon.getDrawable()).getCreatedFromResId());
        // Copy puts the order id on the clipboard, and the order id text must be that id after its
        // label.
        row.copyButton.performClick();
        String id = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("订单编号：" + id, row.orderIdText.getText().toString());
    }

    @Test
    public void refundApplicationShowsItsResult() throws Exception {
        // A paid type 0 order gives the refund list one entry that can still apply.
        paidOrder(0);
        Refund refund = open(Refund.class, "refund");
        await(() -> refund.adapter.getCount() == 1);
        assertFalse(refund.isEmpty.get());
        RefundBinding row = row(refund.adapter, content(refund));
        assertEquals("申请退款", row.refundButton.getText().toString());
        // The result screen starts only after the request is answered, so its intent is awaited
        // rather than read at once.
        row.refundButton.performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(refund).getNextStartedActivity()) != null);

        // The result screen is built from the started intent, so its message and icon come from
        // what that intent carries.
        RefundResult result = Robolectric.buildActivity(RefundResult.class, started[0]).setup().get();
        RefundResultBinding screen = DataBindingUtil.getBinding(content(result));
        assertEquals("退款审核中", screen.messageView.getText().toString());
        assertEquals(R.mipmap.ic_refund_success, shadowOf(screen.imageView.getDrawable()).getCreatedFromResId());
        // The action button finishes the result screen.
        screen.actionView.performClick();
        assertTrue(result.isFinishing());
        // the list is reloaded: the order is under review and can't apply again
        await(() -> refund.adapter.getItem(0).refundStatus == RefundModel.RefundStatus.W);
    }

    @Test
    public void customerServiceShowsTheProfileElseTheBundledCode() throws Exception {
        ContactUS contact = open(ContactUS.class, "contactUs");
        ContactUsBinding screen = DataBindingUtil.getBinding(content(contact));
        // The call button gets its listener only after the profile loads, so it serves as the
        // signal that the screen is ready.
        await(() -> screen.callButton.hasOnClickListeners());
        CustomerServiceViewModel model = new ViewModelProvider(contact).get(CustomerServiceViewModel.class);
        // Online, the QR code URL is the server_url resource plus customer/qrcode.png.
        assertEquals(app.getString(R.string.server_url) + "customer/qrcode.png", model.getQrcodeUrl());
        assertEquals("400-820-1234", screen.telephoneText.getText().toString());
        // Call starts a dial intent with a tel: URI of the shown number; it is read from the
        // Application's shadow.
        screen.callButton.performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-1234", dial.getDataString());
        // A long press on the code shows a MessageDialog.
        screen.qrcodeImage.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);

        // With the server down the profile can't load, so the screen falls back to the asset QR
        // code and an empty phone number. The finally block restarts the server even if an
        // assertion fails.
        StubServer.stop();
        try {
            ContactUS offline = open(ContactUS.class, "contactUs");
            ContactUsBinding fallback = DataBindingUtil.getBinding(content(offline));
            await(() -> fallback.callButton.hasOnClickListeners());
            assertEquals("file:///android_asset/customer_qrcode.png",
                    new ViewModelProvider(offline).get(CustomerServiceViewModel.class).getQrcodeUrl());
            assertEquals("", fallback.telephoneText.getText().toString());
            // the bundled code is there to show
            await(() -> fallback.qrcodeImage.getDrawable() != null);
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void refundStatusesMapByCodeAndOnlyUnappliedOrdersMayApply() {
        Gson gson = new Gson();
        RefundModel.RefundStatus[] expected = {RefundModel.RefundStatus.W, RefundModel.RefundStatus.S,
                RefundModel.RefundStatus.F, RefundModel.RefundStatus.U};
        // Codes 0 to 3 map in order to W, S, F and U, and isStatus is false only for code 2. For
        // example, code 2 gives F and false.
        for (int code = 0; code < 4; code++) {
            RefundResultModel answer = gson.fromJson("{\"refundApplyStatus\":\"" + code + "\"}", RefundResultModel.class);
            assertEquals(expected[code], answer.refundApplyStatus.toRefundStatus());
            assertEquals(code != 2, answer.refundApplyStatus.isStatus());
        }
        // In the refund list, -1 marks an order never applied for and maps to U; the channel text
        // maps to its icon.
        RefundModel unapplied = gson.fromJson("{\"refundStatus\":\"-1\",\"payChannel\":\"alipay\"}", RefundModel.class);
        assertEquals(RefundModel.RefundStatus.U, unapplied.refundStatus);
        assertEquals(R.mipmap.ic_pay_alipay, unapplied.payChannel.getMipmap());
        // Checked over every value: only U may apply.
        for (RefundModel.RefundStatus status : RefundModel.RefundStatus.values()) {
            assertEquals(status == RefundModel.RefundStatus.U, status.isEnable());
        }
    }
}
