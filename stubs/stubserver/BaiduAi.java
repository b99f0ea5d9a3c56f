/*
 * Server stand-in: the Baidu AI image API that com.zaldelix.volc.baiduai.ImageApi names. The token
 * endpoint checks the app's key and secret (settings); the image endpoints check the token, decode
 * the base64 image(s) and really transform them (anime: posterise; body_seg: the background made
 * transparent; editattr: an age-dependent sepia tint; merge: a blend of template and target).
 */
package stubserver;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelix.camera.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class BaiduAi {
    private static final long TOKEN_SECONDS = 30L * 24 * 3600;
    /** Issued tokens and their expiry (ms). */
    private static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private interface Endpoint {
        JsonObject answer(StubServer.Request request) throws Fail;
    }

    /** A Baidu error: error_code and error_msg. */
    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void register(Context context) {
        String key = context.getString(R.string.baidu_ai_api_key);
        String secret = context.getString(R.string.baidu_ai_secret_key);
        StubServer.route("/oauth/2.0/token", r -> token(r, key, secret));
        StubServer.route("/rest/2.0/image-process/v1/selfie_anime", api(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("image", encode(posterise(decode(r.param("image")))));
            return o;
        }));
        StubServer.route("/rest/2.0/image-classify/v1/body_seg", api(r -> {
            JsonObject o = new JsonObject();
            // person_num is always 1 here, whatever the image shows, unlike Baidu's body_seg,
            // which reports the number of people it finds.
            o.addProperty("person_num", 1);
            o.addProperty("foreground", encode(foreground(decode(r.param("image")))));
            return o;
        }));
        StubServer.route("/rest/2.0/face/v1/editattr", api(r -> {
            JsonObject body = body(r);
            BufferedImage image = decode(face(body));
            if (!body.has("target")) throw new Fail(222001, "param[target] is null");
            JsonObject result = new JsonObject();
            result.addProperty("image", encode(age(image, body.get("target").getAsInt())));
            return success(result);
        }));
        StubServer.route("/rest/2.0/face/v1/merge", api(r -> {
            JsonObject body = body(r);
            BufferedImage template = decode(face(body.get("image_template")));
            BufferedImage target = decode(face(body.get("image_target")));
            JsonObject result = new JsonObject();
            result.addProperty("merge_image", encode(blend(template, target, degree(body.get("merge_degree")))));
            return success(result);
        }));
    }

    private static StubServer.Response token(StubServer.Request r, String key, String secret) {
        JsonObject o = new JsonObject();
        if (!"client_credentials".equals(r.param("grant_type"))) {
            o.addProperty("error", "unsupported_grant_type");
            o.addProperty("error_description", "The authorization grant type is not supported");
            return StubServer.Response.json(400, o);
        }
        if (!key.equals(r.param("client_id")) || !secret.equals(r.param("client_secret"))) {
            o.addProperty("error", "invalid_client");
            o.addProperty("error_description", key.equals(r.param("client_id"))
                    ? "Client authentication failed" : "unknown client id");
            return StubServer.Response.json(401, o);
        }
        String token = "24." + Long.toHexString(RANDOM.nextLong()) + "." + TOKEN_SECONDS;
        TOKENS.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", "25." + Long.toHexString(RANDOM.nextLong()));
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("session_key", Long.toHexString(RANDOM.nextLong()));
        o.addProperty("scope", "public vis-faceverify_FACE_V3 brain_all_scope");
        return StubServer.Response.json(o);
    }

    /** Checks the token, then answers with the endpoint's fields, or Baidu's error fields. */
    private static StubServer.Handler api(Endpoint endpoint) {
        return r -> {
            JsonObject o;
            Long expiry = TOKENS.get(String.valueOf(r.param("access_token")));
            try {
                if (expiry == null) throw new Fail(110, "Access token invalid or no longer valid");
                if (expiry < System.currentTimeMillis()) throw new Fail(111, "Access token expired");
                o = endpoint.answer(r);
            } catch (Fail f) {
                o = new JsonObject();
                o.addProperty("error_code", f.code);
                o.addProperty("error_msg", f.getMessage());
            }
            o.addProperty("log_id", RANDOM.nextLong() >>> 1);
            return StubServer.Response.json(o);
        };
    }

    private static JsonObject success(JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", 0);
        o.addProperty("error_msg", "SUCCESS");
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        o.addProperty("cached", 0);
        o.add("result", result);
        return o;
    }

    private static JsonObject body(StubServer.Request r) throws Fail {
        JsonObject body = r.json();
        if (body == null) throw new Fail(222200, "request body should be json format");
        return body;
    }

    /** The base64 image of a face API image object ({image, image_type}). */
    private static String face(JsonElement input) throws Fail {
        if (input == null || !input.isJsonObject()) throw new Fail(222001, "param[image] is null");
        JsonObject o = input.getAsJsonObject();
        // Baidu's face APIs also take URL and FACE_TOKEN images; this stub accepts only BASE64 and
        // answers the other types with error 222002.
        if (o.has("image_type") && !"BASE64".equals(o.get("image_type").getAsString())) {
            throw new Fail(222002, "param[image_type] format error: only BASE64 here");
        }
        return o.has("image") ? o.get("image").getAsString() : null;
    }

    private static BufferedImage decode(String base64) throws Fail {
        if (base64 == null || base64.isEmpty()) throw new Fail(216101, "param[image] not exist");
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image != null) return image;
        } catch (IllegalArgumentException | IOException ignored) {
        }
        throw new Fail(216201, "image format error");
    }

    private static String encode(BufferedImage image) throws Fail {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new Fail(282000, "internal error");
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static BufferedImage argb(BufferedImage image) {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        copy.getGraphics().drawImage(image, 0, 0, null);
        return copy;
    }

    /** Four levels per channel. */
    static BufferedImage posterise(BufferedImage image) {
        BufferedImage out = argb(image);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int c = out.getRGB(x, y);
                int r = (c >> 16 & 0xff) / 64 * 85, g = (c >> 8 & 0xff) / 64 * 85, b = (c & 0xff) / 64 * 85;
                out.setRGB(x, y, c & 0xff000000 | r << 16 | g << 8 | b);
            }
        }
        return out;
    }

    /** Pixels near the mean border colour (the background) become transparent. */
    static BufferedImage foreground(BufferedImage image) {
        BufferedImage out = argb(image);
        int w = out.getWidth(), h = out.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
                int c = out.getRGB(x, y);
                r += c >> 16 & 0xff;
                g += c >> 8 & 0xff;
                b += c & 0xff;
                n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = out.getRGB(x, y);
                long d = Math.abs((c >> 16 & 0xff) - r / n) + Math.abs((c >> 8 & 0xff) - g / n) + Math.abs((c & 0xff) - b / n);
                if (d < 96) out.setRGB(x, y, c & 0x00ffffff);
            }
        }
        return out;
    }

    /** A sepia tint whose strength grows with the target age (0 to 100). */
    static BufferedImage age(BufferedImage image, int target) {
        BufferedImage out = argb(image);
        float k = Math.max(0, Math.min(100, target)) / 100f;
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int c = out.getRGB(x, y);
                int r = c >> 16 & 0xff, g = c >> 8 & 0xff, b = c & 0xff;
                int sr = Math.min(255, (int) (0.393 * r + 0.769 * g + 0.189 * b));
                int sg = Math.min(255, (int) (0.349 * r + 0.686 * g + 0.168 * b));
                int sb = Math.min(255, (int) (0.272 * r + 0.534 * g + 0.131 * b));
                out.setRGB(x, y, c & 0xff000000 | mix(r, sr, k) << 16 | mix(g, sg, k) << 8 | mix(b, sb, k));
            }
        }
        return out;
    }

    /** The target scaled onto the template, at weight k. */
    static BufferedImage blend(BufferedImage template, BufferedImage target, float k) {
        BufferedImage out = argb(template);
        BufferedImage scaled = new BufferedImage(out.getWidth(), out.getHeight(), BufferedImage.TYPE_INT_ARGB);
        scaled.getGraphics().drawImage(target, 0, 0, out.getWidth(), out.getHeight(), null);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int c = out.getRGB(x, y), t = scaled.getRGB(x, y);
                out.setRGB(x, y, c & 0xff000000 | mix(c >> 16 & 0xff, t >> 16 & 0xff, k) << 16
                        | mix(c >> 8 & 0xff, t >> 8 & 0xff, k) << 8 | mix(c & 0xff, t & 0xff, k));
            }
        }
        return out;
    }

    private static float degree(JsonElement mergeDegree) {
        String degree = mergeDegree == null ? "NORMAL" : mergeDegree.getAsString();
        switch (degree) {
            case "LOW": return 0.3f;
            case "HIGH": return 0.7f;
            case "COMPLETE": return 1f;
            default: return 0.5f;
        }
    }

    private static int mix(int from, int to, float k) {
        return Math.round(from + (to - from) * k);
    }
}
