/*
 * Server stand-in: the filter API behind com.zaldelix.imagedeal.tencent.ImageProcessor (the Tencent
 * Cloud FMU StyleImagePro form: JSON FilterType 1-78, FilterDegree 0-100 (default 80), base64
 * Image; answers Response.ResultImage). It really filters the photo: each FilterType tones it in a
 * hue of its own, blended by FilterDegree.
 */
package stubserver;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.zaldelix.camera.R;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

final class TencentFmu {
    static void register(Context context) {
        StubServer.route(Uri.parse(context.getString(R.string.tencent_fmu_base_url)).getPath(), TencentFmu::styleImage);
    }

    /**
     * No request signature or credential is checked in this stub, unlike Tencent Cloud, which
     * rejects unsigned API calls.
     */
    private static StubServer.Response styleImage(StubServer.Request r) throws IOException {
        JsonObject body = r.json();
        // A photo given only by Url is refused here, unlike Tencent's StyleImagePro, which accepts
        // Url in place of Image. The answer is always a base64 ResultImage, whatever RspImgType
        // asks for.
        if (body == null || !body.has("Image")) return error("InvalidParameter", "Image is required");
        int type = body.has("FilterType") ? body.get("FilterType").getAsInt() : 0;
        int degree = body.has("FilterDegree") ? body.get("FilterDegree").getAsInt() : 80;
        if (type < 1 || type > 78) return error("InvalidParameterValue", "FilterType must be 1-78");
        if (degree < 0 || degree > 100) return error("InvalidParameterValue", "FilterDegree must be 0-100");
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(body.get("Image").getAsString())));
        } catch (IllegalArgumentException e) {
            image = null;
        }
        if (image == null) return error("FailedOperation.ImageDecodeFailed", "the image can't be decoded");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(filter(image, type, degree), "png", out);
        JsonObject response = new JsonObject();
        response.addProperty("ResultImage", Base64.getEncoder().encodeToString(out.toByteArray()));
        response.addProperty("RequestId", UUID.randomUUID().toString());
        return answer(response);
    }

    /** Each pixel's luminance in the type's hue, mixed with the pixel by degree percent. */
    static BufferedImage filter(BufferedImage image, int type, int degree) {
        Color tint = Color.getHSBColor(type / 78F, 0.8F, 1F);
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
                int lum = (299 * r + 587 * g + 114 * b) / 1000;
                result.setRGB(x, y, mix(r, lum * tint.getRed() / 255, degree) << 16
                        | mix(g, lum * tint.getGreen() / 255, degree) << 8 | mix(b, lum * tint.getBlue() / 255, degree));
            }
        }
        return result;
    }

    private static int mix(int from, int to, int degree) {
        return from + (to - from) * degree / 100;
    }

    private static StubServer.Response error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        JsonObject response = new JsonObject();
        response.add("Error", error);
        response.addProperty("RequestId", UUID.randomUUID().toString());
        return answer(response);
    }

    private static StubServer.Response answer(JsonObject response) {
        JsonObject o = new JsonObject();
        o.add("Response", response);
        return StubServer.Response.json(o);
    }
}
