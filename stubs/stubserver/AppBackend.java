/*
 * Server stand-in: the app's own backend. /app/init answers the AppConfig of a device (flags from
 * the settings below and the device's state, the app config from the app's config.json, pay pages
 * of this server); /user/bindPhone checks the number and stores it for the device.
 */
package stubserver;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zaldelix.camera.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppBackend {
    /** Settings: ads, the guide, the pay guide and the recharge page are offered. */
    public static volatile boolean showAd = true, showGuide = true, showPayGuide = true, recharge = false;
    /** State: the members' device ids, and each device's bound phone. */
    public static final Set<String> MEMBERS = ConcurrentHashMap.newKeySet();
    public static final Map<String, String> PHONES = new ConcurrentHashMap<>();

    private AppBackend() {
    }

    static void register(Context context) {
        String base = context.getString(R.string.server_url);
        StubServer.route("/app/init", r -> init(context, base, r.json()));
        StubServer.route("/user/bindPhone", r -> bindPhone(r.json()));
    }

    private static StubServer.Response init(Context context, String base, JsonObject request) {
        String device = string(request, "deviceId");
        if (device == null) {
            return StubServer.Response.json(400, error("deviceId is required"));
        }
        boolean member = MEMBERS.contains(device);
        JsonObject o = new JsonObject();
        o.addProperty("show_ad", showAd && !member);
        o.addProperty("show_guide", showGuide);
        o.addProperty("show_pay_guide", showPayGuide && !member);
        o.addProperty("isMember", member ? "1" : "0");
        o.addProperty("payUrl", base + "pay.html?page=pay");
        o.addProperty("payUrlA", recharge ? base + "pay.html?page=recharge" : "");
        o.addProperty("payUrlB", base + "pay.html?page=order");
        try (InputStream in = context.getAssets().open("config.json")) {
            o.addProperty("config", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // no app config to hand on: the app reads its own
        }
        return StubServer.Response.json(o);
    }

    private static StubServer.Response bindPhone(JsonObject request) {
        String device = string(request, "deviceId");
        String phone = string(request, "userMobile");
        if (device == null || phone == null || !phone.matches("1\\d{10}")) {
            return StubServer.Response.json(400, error("a device and an 11-digit mobile number are required"));
        }
        PHONES.put(device, phone);
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        return StubServer.Response.json(o);
    }

    private static String string(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }
}
