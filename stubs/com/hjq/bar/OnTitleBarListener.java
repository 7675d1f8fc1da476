/* Stand-in for the TitleBar library's listener (com.hjq:titlebar, not served): the three taps its
 * callers handle. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
