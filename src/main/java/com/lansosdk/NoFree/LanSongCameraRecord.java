/*
 * Declares a public class with no fields, methods or behavior.
 */
package com.lansosdk.NoFree;

public class LanSongCameraRecord {
}
