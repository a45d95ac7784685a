package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** Stand-in for the web view support library's provider factory: each object comes as an invocation handler. */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler getStatics();

    InvocationHandler createWebView(WebView webView);

    String[] getSupportedFeatures();

    InvocationHandler getWebkitToCompatConverter();
}
