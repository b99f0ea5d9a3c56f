/*
 * Puts four image operations on a Retrofit API, all with the same flow: report onStart, read the
 * photo or photos to base64 on the caller's thread, get an access token, send, and pick the result
 * field out of the answer. The token and its expiry are fields shared by every call, and withToken
 * fetches a new token only when none is held or the held one has run out. Retrofit runs its
 * callbacks through the main Handler, so every listener call lands on the main thread, including
 * read errors, which are posted by hand.
 */
package com.zaldelix.volc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.zaldelix.volc.baiduai.AccessToken;
import com.zaldelix.volc.baiduai.AnimeRequest;
import com.zaldelix.volc.baiduai.FaceEditRequest;
import com.zaldelix.volc.baiduai.FaceMergeRequest;
import com.zaldelix.volc.baiduai.ForegroundParams;
import com.zaldelix.volc.baiduai.ImageApi;
import com.zaldelix.volc.baiduai.ImageResponse;
import com.zaldelix.volc.baiduai.ProcessListener;
import com.zaldelix.volc.baiduai.StreamSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Baidu AI image client (Application.processor). Each call reads the photo through its
 * StreamSource as base64, sends it with a reused access token, and calls the listener on the main
 * thread: onStart, then onSuccess with the base64 result image, or onError with the message.
 */
public class BaiduAiClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageApi api;
    private final String apiKey;
    private final String secretKey;
    /**
     * The cached access token, null until the first successful fetch.
     */
    private String token;
    /**
     * Expiry in SystemClock.elapsedRealtime milliseconds, so changes to the wall clock don't
     * affect it.
     */
    private long tokenExpiry;

    /**
     * The request to send once a token is known; it runs either at once or from inside the token
     * callback.
     */
    private interface TokenUse {
        void send(String token);
    }

    /**
     * Picks the base64 image out of each endpoint's own response shape.
     */
    private interface ImageOf {
        String image(ImageResponse response);
    }

    public BaiduAiClient(String baseUrl, String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        // callbackExecutor(main::post) delivers every enqueue callback on the main thread, which
        // is why the callbacks below call the listener directly.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(ImageApi.class);
    }

    public void generateAnime(AnimeRequest request, StreamSource source, ProcessListener listener) {
        listener.onStart();
        // read returns null only after it has already posted onError, so returning here ends the
        // call without reporting twice.
        request.image = read(source, listener);
        if (request.image == null) return;
        withToken(listener, token -> api.selfieAnime(request.toMap(), token)
                .enqueue(answer(listener, response -> response.image)));
    }

    /** Body segmentation: the photo's foreground on a transparent background. */
    public void processImage(StreamSource source, ProcessListener listener) {
        listener.onStart();
        ForegroundParams params = new ForegroundParams();
        params.image = read(source, listener);
        if (params.image == null) return;
        withToken(listener, token -> api.bodySegment(params.toMap(), token)
                .enqueue(answer(listener, response -> response.foreground)));
    }

    /** Face merge: the face of the photo into the template (a hairstyle). */
    public void mergeImages(StreamSource photo, StreamSource template, ProcessListener listener) {
        listener.onStart();
        FaceMergeRequest request = new FaceMergeRequest();
        request.imageTarget = new FaceMergeRequest.ImageInput();
        request.imageTemplate = new FaceMergeRequest.ImageInput();
        // The target is read before the template; if the target fails, the template is never
        // opened.
        request.imageTarget.image = read(photo, listener);
        if (request.imageTarget.image == null) return;
        request.imageTemplate.image = read(template, listener);
        if (request.imageTemplate.image == null) return;
        // A missing result block yields a null image, which answer reports as "empty image".
        withToken(listener, token -> api.mergeFace(request, token)
                .enqueue(answer(listener, response -> response.result == null ? null : response.result.mergeImage)));
    }

    /** Face attribute edit, e.g. the age of request.target. */
    public void processRequest(FaceEditRequest request, StreamSource source, ProcessListener listener) {
        listener.onStart();
        request.image = read(source, listener);
        if (request.image == null) return;
        withToken(listener, token -> api.editAttribute(request, token)
                .enqueue(answer(listener, response -> response.result == null ? null : response.result.image)));
    }

    /** The photo as base64, or null after reporting the error. */
    private String read(StreamSource source, ProcessListener listener) {
        try {
            InputStream in = source.open();
            if (in == null) {
                // Posted to the main thread, so read errors arrive on the same thread as every
                // other listener call.
                main.post(() -> listener.onError("image unreadable"));
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                // Reads until -1, the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                // finally closes the stream whether the copy ends normally or throws.
                in.close();
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            return null;
        }
    }

    /** Sends with the current token, fetching one first when there is none or it has expired. */
    private void withToken(ProcessListener listener, TokenUse use) {
        // A token is reused until its expiry, e.g. one fetched with 3600 seconds serves all calls
        // for the next 3,600,000 ms of elapsedRealtime.
        if (token != null && SystemClock.elapsedRealtime() < tokenExpiry) {
            use.send(token);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("client_id", apiKey);
        params.put("client_secret", secretKey);
        api.fetchToken(params).enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                AccessToken accessToken = response.body();
                if (accessToken == null || TextUtils.isEmpty(accessToken.accessToken)) {
                    // A body without a token carries the server's error description; with no body
                    // at all, the message falls back to the HTTP code and the error text.
                    listener.onError(accessToken != null ? accessToken.errorDescription : httpError(response));
                    return;
                }
                token = accessToken.accessToken;
                // An unparseable expires_in leaves 0 here, so the expiry equals the fetch time and
                // the next call fetches a new token.
                long seconds = 0;
                try {
                    seconds = Long.parseLong(accessToken.expiresIn);
                } catch (NumberFormatException ignored) {
                }
                // Seconds become milliseconds: "2592000" puts the expiry 2,592,000,000 ms ahead.
                tokenExpiry = SystemClock.elapsedRealtime() + seconds * 1000;
                use.send(token);
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                listener.onError(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Builds the result callback shared by every operation; the checks run in order: no body, a
     * non-zero errorCode, an empty image, and only then success.
     */
    private static Callback<ImageResponse> answer(ProcessListener listener, ImageOf imageOf) {
        return new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                ImageResponse body = response.body();
                if (body == null) {
                    listener.onError(httpError(response));
                } else if (body.errorCode != 0) {
                    // The error code and the server's message, joined by a space.
                    listener.onError(body.errorCode + " " + body.errorMsg);
                } else if (TextUtils.isEmpty(imageOf.image(body))) {
                    // TextUtils.isEmpty treats both a null field and an empty one as no image.
                    listener.onError("empty image");
                } else {
                    listener.onSuccess(imageOf.image(body));
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                listener.onError(String.valueOf(t.getMessage()));
            }
        };
    }

    /** An HTTP failure: its code and the body the server sent. */
    private static String httpError(Response<?> response) {
        // Stays empty when there is no error body or it can't be read, giving a message such as
        // "HTTP 500 " with only a trailing space after the code.
        String body = "";
        try {
            if (response.errorBody() != null) body = response.errorBody().string();
        } catch (IOException ignored) {
        }
        return "HTTP " + response.code() + " " + body;
    }
}
