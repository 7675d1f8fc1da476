package com.normedex.sdk.nb.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

/**
 * 关闭 WebView 的已知漏洞：跨文件访问、密码保存和系统注入的 JS 接口
 */
public class NbWebviewUtils {

    public static void closeWebviewBug(WebSettings settings) {
        if (settings == null) {
            return;
        }
        try {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setSavePassword(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeWebviewBug(WebView webView) {
        if (webView == null) {
            return;
        }
        closeWebviewBug(webView.getSettings());
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static void closeWebviewBug(AgentWeb agentWeb) {
        if (agentWeb != null) {
            closeWebviewBug(agentWeb.getWebCreator().getWebView());
        }
    }
}
