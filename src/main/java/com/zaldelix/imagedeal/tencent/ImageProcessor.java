/*
 * Runs one filter job per process call: on a daemon thread, the photo is read from its
 * StreamSource, posted as JSON to the configured URL, and the returned base64 image is written to
 * a new file in the image cache. The callback hears onStart on the caller's thread, then onSuccess
 * with the file path or onError, both through the main-thread Handler. init has to run before
 * process, because the URL stays null until it does.
 */
package com.zaldelix.imagedeal.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldelix.base.utils.CacheManager;
import com.zaldelix.camera.R;
import com.zaldelix.imagedeal.ImageDealCallback;
import com.zaldelix.volc.baiduai.StreamSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's filter client (Tencent Cloud FMU StyleImagePro): sends the photo as base64 with the
 * filter id (FilterType) and its degree (FilterDegree, 0-100) to the filter API at the
 * tencent_fmu_base_url setting, saves the answered ResultImage in the image cache and calls back on the
 * main thread with its path. Application.onCreate calls init.
 */
public class ImageProcessor {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily under the class lock, so every caller shares one HTTP client and one URL.
     */
    private static ImageProcessor instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private String url;

    public static synchronized ImageProcessor getInstance() {
        if (instance == null) instance = new ImageProcessor();
        return instance;
    }

    public void init(Context context) {
        url = context.getString(R.string.tencent_fmu_base_url);
    }

    public void process(StreamSource source, int filter, int degree, ImageDealCallback callback) {
        callback.onStart();
        // Network and file work stay off the caller's thread, with a new thread for each call.
        Thread thread = new Thread(() -> {
            try {
                String path = filter(source, filter, degree);
                main.post(() -> callback.onSuccess(path));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }, "ImageProcessor");
        // A daemon thread, so a job still running doesn't keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    private String filter(StreamSource source, int filter, int degree) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("FilterType", filter);
        body.addProperty("FilterDegree", degree);
        // NO_WRAP keeps the base64 on one line with no inserted newlines.
        body.addProperty("Image", Base64.encodeToString(read(source), Base64.NO_WRAP));
        body.addProperty("RspImgType", "base64");
        Request request = new Request.Builder().url(url)
                .header("X-TC-Action", "StyleImagePro")
                .header("X-TC-Version", "2019-12-13")
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        JsonObject answer;
        // try-with-resources closes the response once its body has been read.
        try (Response response = client.newCall(request).execute()) {
            answer = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("Response");
        }
        // An error object in the answer becomes an IOException, so its Message is what onError
        // receives.
        if (answer.has("Error")) throw new IOException(answer.getAsJsonObject("Error").get("Message").getAsString());
        byte[] image = Base64.decode(answer.get("ResultImage").getAsString(), Base64.DEFAULT);
        // createTempFile adds a unique part to the name, e.g. filter 3 gives filter3_ followed by
        // digits and .png, so jobs never overwrite each other's results.
        File file = File.createTempFile("filter" + filter + "_", ".png", CacheManager.getInstance().getImageCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        CacheManager.getInstance().registerFile(file);
        return file.getPath();
    }

    private static byte[] read(StreamSource source) throws IOException {
        try (InputStream in = source.open()) {
            // open may give null for an unreadable source, which fails the job with "no image".
            if (in == null) throw new IOException("no image");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }
}
