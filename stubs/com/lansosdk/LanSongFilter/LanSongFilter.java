/* Stand-in for the video SDK's GL filter base (not in the repository); the GL renderer that ran the
 * filters is not rebuilt. */
package com.lansosdk.LanSongFilter;

public class LanSongFilter {
}
