// Replacement of the com.lhl framework (not served by any registry): a WebView with a JavaScript bridge.
package com.lhl.databinding.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on. Pages reach the JsListener through the "android" object:
 * android.jsLoad(name[, param1[, param2[, param3]]]).
 */
public class WebView extends android.webkit.WebView {
    public static final String JS_NAME = "android";

    /**
     * Receives the page's calls: a name and its parameters.
     */
    public interface JsListener {
        void jsLoad(String name, String... params);
    }

    /**
     * Loads http(s) pages in the view; other schemes (apps, payment clients) open an activity.
     */
    public static class DefWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null || "http".equals(scheme) || "https".equals(scheme)
                    || "file".equals(scheme) || "about".equals(scheme) || "data".equals(scheme)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ignored) {
                // No app handles the scheme: the page stays.
            }
            return true;
        }
    }

    public WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * Hands the page's android.jsLoad calls to the listener (on the bridge thread); null removes
     * the bridge.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJsListener(JsListener listener) {
        removeJavascriptInterface(JS_NAME);
        if (listener != null) {
            addJavascriptInterface(new Bridge(listener), JS_NAME);
        }
    }

    /**
     * Data-binding adapter: loads url; null or empty loads nothing.
     */
    public static void loadUrl(android.webkit.WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.loadUrl(url);
        }
    }

    public static class Bridge {
        private final JsListener listener;

        Bridge(JsListener listener) {
            this.listener = listener;
        }

        @JavascriptInterface
        public void jsLoad(String name) {
            listener.jsLoad(name);
        }

        @JavascriptInterface
        public void jsLoad(String name, String param) {
            listener.jsLoad(name, param);
        }

        @JavascriptInterface
        public void jsLoad(String name, String param1, String param2) {
            listener.jsLoad(name, param1, param2);
        }

        @JavascriptInterface
        public void jsLoad(String name, String param1, String param2, String param3) {
            listener.jsLoad(name, param1, param2, param3);
        }
    }
}
