/*
 * Shows the url extra in a bare WebView with default settings and uses the title extra as the
 * window title; newIntent builds the intent with both extras.
 */
package com.zaldelix.camera.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a web page (the agreement and privacy pages) under its title.
 */
public class Web extends Activity {

    /**
     * These are the keys onCreate reads, so callers should build the intent here rather than by
     * hand.
     */
    public static Intent newIntent(Context context, String url, String title) {
        return new Intent(context, Web.class).putExtra("url", url).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
