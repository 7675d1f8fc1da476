/*
 * Declares a public class that has no members and holds no state.
 */
package com.lansosdk.NoFree;

public class LanSongExtractFrame {
}
