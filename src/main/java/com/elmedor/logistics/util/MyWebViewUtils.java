package com.elmedor.logistics.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Prepares a WebView for the trace pages: JavaScript on, with JS dialogs and window.open allowed
 * (the caller's WebChromeClient shows them), then loads the url.
 */
public class MyWebViewUtils {
    private final WebView webView;

    public MyWebViewUtils(WebView webView) {
        this.webView = webView;
    }

    public WebView setWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        return webView;
    }
}
