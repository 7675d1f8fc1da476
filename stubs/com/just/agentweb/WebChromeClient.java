package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library (not served): the platform client.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
