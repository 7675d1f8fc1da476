/* Stand-in for the video SDK's engine part FilterWrapper (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FilterWrapper {
    public void release() {
    }

    public int apply(int arg0) {
        return 0;
    }

    public Object filter;

    public FilterWrapper(int arg0, int arg1, com.lansosdk.LanSongFilter.LanSongFilter arg2) {
    }
}
