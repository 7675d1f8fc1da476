package com.bd.utils;

/**
 * Stand-in for the ad-web module that gives OnlineWebUI its default page (not in the repository):
 * a blank page.
 */
public class BdSspWeb {
    public static String sppd = "about:blank";
}
