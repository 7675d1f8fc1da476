package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library (not served): the platform client.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
