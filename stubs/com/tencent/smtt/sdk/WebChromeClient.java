// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient): title and progress events of the system-backed X5 WebView stand-in.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
