package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library (not served): the option the app passes.
 */
public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
