package com.ixlevel.util;

public class Constant {
    /**
     * 隐私政策网页
     */
    public static final String PRIVACY_POLICY = "http://privacy.example/videoclip.html";
}
