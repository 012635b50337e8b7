/*
 * Stand-in for AgentWeb (com.just.agentweb), not served on Maven Central (JitPack only). The app
 * uses only AgentWeb's WebChromeClient, as the base of its own client on a plain WebView; this is
 * the platform WebChromeClient under AgentWeb's name.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
