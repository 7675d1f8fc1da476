package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder useTextureView(boolean b) { return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public Builder needClearTaskReset(String... activities) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
