/*
 * Server stand-in: the app backend's pay, order, refund and customer-service endpoints, and the pay
 * page. Orders and refund applications are kept per device in memory. No payment provider calls
 * back here: an order becomes paid only when a test asks (markPaid).
 */
package stubserver;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelix.camera.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class Account {
    /** The products by SKU: name, price in cents, whether it renews (a signed contract). */
    private static final String[] SKUS = {"1000", "2000", "3000"};
    private static final String[] NAMES = {"连续包月会员", "年度会员", "永久会员"};
    private static final int[] FEES = {1800, 9800, 19800};
    private static final String TELEPHONE = "400-820-1234";

    private static final class Order {
        long id;
        int product;
        String deviceId, channel;
        Long payedAt;
        /** The refund application's status code, null before one. */
        String refund;
    }

    private static final Map<Long, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);

    private Account() {
    }

    /** Test hook: the device's unpaid orders become paid now, and the device a member; returns how many. */
    public static int markPaid(String deviceId) {
        int paid = 0;
        for (Order order : ORDERS.values()) {
            if (order.deviceId.equals(deviceId) && order.payedAt == null) {
                order.payedAt = System.currentTimeMillis();
                paid++;
            }
        }
        if (paid > 0) AppBackend.MEMBERS.add(deviceId);
        return paid;
    }

    static void register(Context context) {
        String server = context.getString(R.string.server_url);
        StubServer.route("/pay.html", r -> page());
        StubServer.route("/pay/create", r -> create(r.json()));
        StubServer.route("/pay/query", r -> {
            Order order = ORDERS.get(r.json() == null ? -1L : r.json().get("payOrderId").getAsLong());
            if (order == null) return StubServer.Response.json(404, error("no such order"));
            JsonObject o = new JsonObject();
            o.addProperty("state", order.payedAt != null ? "2" : "1");
            o.addProperty("signStatus", order.payedAt != null && order.product == 0 ? "1" : "0");
            o.addProperty("msg", order.payedAt != null ? "支付成功" : "未支付");
            return StubServer.Response.json(o);
        });
        StubServer.route("/order/records", r -> {
            JsonArray list = new JsonArray();
            for (Order order : paid(text(r.json(), "deviceId"), null)) {
                JsonObject o = row(order);
                o.addProperty("productName", NAMES[order.product]);
                o.addProperty("productSku", SKUS[order.product]);
                list.add(o);
            }
            return StubServer.Response.json(list);
        });
        StubServer.route("/refund/query", r -> {
            JsonArray list = new JsonArray();
            for (Order order : paid(text(r.json(), "deviceId"), text(r.json(), "payOrderId"))) {
                JsonObject o = row(order);
                o.addProperty("refundStatus", order.refund == null ? "-1" : order.refund);
                list.add(o);
            }
            return StubServer.Response.json(list);
        });
        StubServer.route("/refund/apply", r -> {
            JsonObject body = r.json();
            String id = text(body, "payOrderId");
            List<Order> orders = id == null ? new ArrayList<>() : paid(text(body, "deviceId"), id);
            // Under review (0) for this device's paid order with a reason and no earlier application,
            // else refused (2).
            boolean accepted = orders.size() == 1 && orders.get(0).refund == null && text(body, "refundReason") != null;
            if (accepted) orders.get(0).refund = "0";
            JsonObject o = new JsonObject();
            o.addProperty("refundApplyStatus", accepted ? "0" : "2");
            o.addProperty("show_ad", false);
            return StubServer.Response.json(o);
        });
        StubServer.route("/config/query", r -> {
            if (!"weixin_code".equals(text(r.json(), "profileKey"))) {
                return StubServer.Response.json(404, error("no such profile"));
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("code", server + "customer/qrcode.png");
            profile.addProperty("telephone", TELEPHONE);
            JsonObject o = new JsonObject();
            o.addProperty("profileValue", profile.toString());
            return StubServer.Response.json(o);
        });
        StubServer.route("/customer/qrcode.png", r -> new StubServer.Response(200, "image/png", qrcode(TELEPHONE)));
    }

    private static StubServer.Response create(JsonObject body) {
        int product = -1;
        for (int i = 0; i < SKUS.length; i++) {
            if (SKUS[i].equals(text(body, "sku"))) product = i;
        }
        String channel = text(body, "payChannel");
        String deviceId = text(body, "deviceId");
        if (product < 0 || deviceId == null || !("weixin".equals(channel) || "alipay".equals(channel))) {
            return StubServer.Response.json(400, error("bad order: sku, payChannel or deviceId"));
        }
        Order order = new Order();
        order.id = NEXT_ID.incrementAndGet();
        order.product = product;
        order.deviceId = deviceId;
        order.channel = channel;
        ORDERS.put(order.id, order);
        JsonObject o = new JsonObject();
        o.addProperty("payOrderId", order.id);
        o.addProperty("payStr", channel + ":out_trade_no=" + order.id + "&subject=" + NAMES[product]
                + "&total_fee=" + FEES[product]);
        return StubServer.Response.json(o);
    }

    /** The device's paid orders (only payOrderId when given), newest first. */
    private static List<Order> paid(String deviceId, String payOrderId) {
        List<Order> list = new ArrayList<>();
        for (Order order : ORDERS.values()) {
            if (order.deviceId.equals(deviceId) && order.payedAt != null
                    && (payOrderId == null || payOrderId.equals(String.valueOf(order.id)))) {
                list.add(order);
            }
        }
        list.sort((a, b) -> Long.compare(b.payedAt, a.payedAt));
        return list;
    }

    private static JsonObject row(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("payOrderId", String.valueOf(order.id));
        o.addProperty("payChannel", order.channel);
        o.addProperty("realTotalFee", FEES[order.product]);
        o.addProperty("payedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(order.payedAt)));
        return o;
    }

    private static String text(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /** The pay page: one button per product (type = its index) and channel, an ad and a close. */
    private static StubServer.Response page() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>开通会员</title></head><body>"
                + "<h3>开通会员</h3><script>function pay(t,c){android.jsLoad('pay',JSON.stringify({type:t,pay_channel:c}));}</script>");
        for (int i = 0; i < SKUS.length; i++) {
            html.append("<p>").append(NAMES[i]).append(" ¥").append(FEES[i] / 100f)
                    .append(" <button onclick=\"pay(").append(i).append(",'weixin')\">微信支付</button>")
                    .append(" <button onclick=\"pay(").append(i).append(",'alipay')\">支付宝支付</button></p>");
        }
        html.append("<p><button onclick=\"android.jsLoad('showAd')\">看广告免费使用</button>")
                .append(" <button onclick=\"android.jsLoad('finish')\">关闭</button></p></body></html>");
        return new StubServer.Response(200, "text/html;charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A QR-like image of the text: three finder squares and modules drawn from its hash. */
    private static byte[] qrcode(String text) throws IOException {
        int modules = 25, scale = 8;
        BufferedImage image = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(text.hashCode());
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                boolean dark = finder(x, y) || finder(modules - 1 - x, y) || finder(x, modules - 1 - y)
                        ? ring(x, y, modules) : random.nextBoolean();
                int rgb = dark ? 0x000000 : 0xFFFFFF;
                for (int i = 0; i < scale * scale; i++) image.setRGB(x * scale + i % scale, y * scale + i / scale, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static boolean finder(int x, int y) {
        return x < 8 && y < 8;
    }

    /** In a corner's 7x7 finder: the outer ring and the 3x3 centre are dark. */
    private static boolean ring(int x, int y, int modules) {
        int fx = x < 8 ? x : modules - 1 - x, fy = y < 8 ? y : modules - 1 - y;
        if (fx == 7 || fy == 7) return false;
        int d = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
        return d != 2;
    }
}
