/*
 * Declares a public class with no members, state or behavior.
 */
package com.lansosdk.NoFree;

public class LanSongVideoCompress {
}
