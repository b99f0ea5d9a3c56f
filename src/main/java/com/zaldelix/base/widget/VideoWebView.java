package com.zaldelix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

import com.lhl.databinding.widget.WebView;

/**
 * The app's web view for pages that play video: media plays inline without a tap first.
 */
public class VideoWebView extends WebView {
    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new WebChromeClient());
    }
}
