/*
 * Deprecated alias that inherits everything from com.android.core.XSEUtils and adds nothing.
 */
package com.android.vy;

@Deprecated
public class XSEUtils extends com.android.core.XSEUtils {

}
