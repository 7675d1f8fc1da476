/* Stand-in for the video SDK's text delegate (not in the repository); its renderer, which asked it for
 * texts, is not rebuilt, and nothing in the program makes one. */
package com.lansosdk.LanSongAe;

public class LSOTextDelegate {
}
