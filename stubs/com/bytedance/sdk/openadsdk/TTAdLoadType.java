package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
