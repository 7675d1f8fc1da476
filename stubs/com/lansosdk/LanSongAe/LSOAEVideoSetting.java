/* Stand-in for the video SDK's options of a video that replaces an AE picture (not in the repository);
 * nothing in the program sets any. */
package com.lansosdk.LanSongAe;

public class LSOAEVideoSetting {
}
