/*
 * Maps an audio MIME type to a short file-extension label that DataSourceHelper stores as a
 * track's format. getVoiceFormat compares the input against a fixed chain of exact, case-sensitive
 * strings and returns the matching entry of MusicFormats by index. Anything that matches none of
 * them, including null, yields the fallback literal "未知".
 */
package com.valsavia.xmb_ae.helper;

import android.text.TextUtils;

public class FormatHelper {
    /**
     * Order matters: getVoiceFormat reads entries by fixed index, so inserting or reordering items
     * changes which label each MIME type returns.
     */
    static String[] MusicFormats = {
            "mp3", "flac", "aac", "wav", "wma",
            "m4a", "amr", "awb", "ogg", "mka",
            "midi", "smf", "ape", "3gp", "3gpp"
    };
    static String[] VideoFormats = {
            "mp4", "3gp", "aiv", "rmvb", "vob",
            "flv", "mkv", "mov", "mpg",

    };

    public static String getVoiceFormat(String mimeType) {

        // TextUtils.equals treats two nulls as equal and null against text as unequal, so a null
        // MIME type falls through to the fallback. Examples: "audio/wav" and "audio/x-wav" both
        // give index 3, "wav"; "audio/mp4" gives "m4a"; "audio/sp-midi" gives "smf"; "AUDIO/MPEG"
        // matches nothing because case must agree.
        return TextUtils.equals(mimeType, "audio/mpeg" ) ?           MusicFormats[0] :
                TextUtils.equals( "audio/flac", mimeType ) ?         MusicFormats[1] :
                        TextUtils.equals( "audio/aac", mimeType ) ?          MusicFormats[2] :
                                TextUtils.equals( "audio/wav", mimeType ) || TextUtils.equals( "audio/x-wav", mimeType ) ?           MusicFormats[3] :
                                        TextUtils.equals("audio/x-ms-wma", mimeType ) ?          MusicFormats[4] :
                                                TextUtils.equals( "audio/mp4", mimeType ) ?          MusicFormats[5] :
                                                        TextUtils.equals( "audio/amr" , mimeType ) ?         MusicFormats[6] :
                                                                TextUtils.equals( "audio/amr-wb" , mimeType ) ?         MusicFormats[7] :
                                                                        TextUtils.equals( "application/ogg", mimeType ) ?          MusicFormats[8] :
                                                                                TextUtils.equals( "audio/x-matroska", mimeType ) ?          MusicFormats[9] :
                                                                                        TextUtils.equals( "audio/midi", mimeType ) ?         MusicFormats[10] :
                                                                                                TextUtils.equals( "audio/sp-midi", mimeType ) ?          MusicFormats[11] :
                                                                                                        TextUtils.equals( "audio/x-ape" , mimeType ) ?         MusicFormats[12] :
                                                                                                                TextUtils.equals( "audio/3gpp" , mimeType ) ?        MusicFormats[13] : "未知";
    }
}
