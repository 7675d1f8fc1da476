package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public class GlobalSetting {
    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
