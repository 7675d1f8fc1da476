/* Stand-in for the video SDK's engine part LanSongBlurFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongFilter;

public class LanSongBlurFilter extends com.lansosdk.LanSongFilter.LanSongFilter {
    public com.lansosdk.LanSongFilter.LanSongFilter getBlurTime1() {
        return null;
    }

    public com.lansosdk.LanSongFilter.LanSongFilter getBlurTime2() {
        return null;
    }
}
