/* Stand-in for the video SDK's template loader (not in the repository): reads AE template JSON files
 * off the main thread and hands their drawables, in the order given, to the listener on the main thread. */
package com.lansosdk.LanSongAe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lansosdk.box.LSOLog;

public class LSOLoadAeJsons {

    /** The listener gets null when a file cannot be read. */
    public static void loadAsync(Context context, final String[] jsonPaths, final OnLSOAeJsonLoadedListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                LSOAeDrawable[] drawables = new LSOAeDrawable[jsonPaths.length];
                try {
                    for (int i = 0; i < jsonPaths.length; i++) {
                        drawables[i] = new LSOAeDrawable(new AeDrawableCore(jsonPaths[i]));
                    }
                } catch (Exception e) {
                    LSOLog.e("AE json load error", e);
                    drawables = null;
                }
                final LSOAeDrawable[] result = drawables;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompositionsLoaded(result);
                    }
                });
            }
        }, "LSOLoadAeJsons").start();
    }
}
