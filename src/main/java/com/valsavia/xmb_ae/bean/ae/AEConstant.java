/*
 * Groups the string tags for template item kinds; IMG_OR_VIDEO joins the img and video tags with a
 * pipe.
 */
package com.valsavia.xmb_ae.bean.ae;

public class AEConstant {

    public static class AEItemType {
        public static final String UNKNOWN = "unknown";
        public static final String IMG = "img";
        public static final String VIDEO = "video";
        public static final String IMG_OR_VIDEO = "img|video";
        public static final String TEXT = "text";
    }

}
