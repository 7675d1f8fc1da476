package com.umeng.cconfig;

/**
 * Stand-in for the Umeng remote-config SDK (a service, not rebuilt): it holds no values, so the
 * app falls back to its own online config.
 */
public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    public String getConfigValue(String key) {
        return null;
    }
}
