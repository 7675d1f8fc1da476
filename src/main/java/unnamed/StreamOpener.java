/*
 * Serves two roles through the same untyped fields, depending on the constructor. Built with an
 * asset manager, it holds an executor, a diagnostics listener and a byte array chosen by SDK
 * level, opens assets as streams and posts results on the executor. Built with layout inputs,
 * update keeps a cached TextMeasure and rebuilds it only when the body format changes or the
 * cached measure is stale.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class StreamOpener {
    /**
     * Each field's type depends on the constructor used. update casts the fields to the second
     * constructor's types, and openAssetStream and post cast them to the first constructor's
     * types.
     */
    public Object config;
    public Object currentTask;
    public final Object dataKey;
    public final Object executor;
    public final Object file;
    public final Object listener;
    public boolean dirty = false;
    public Serializable lastKey = null;

    public StreamOpener(AssetManager assetManager, Executor executor, DiagnosticsListener diagnosticsListener, String str, File file) {
        byte[] bArr;
        this.executor = executor;
        this.listener = diagnosticsListener;
        this.currentTask = str;
        this.file = file;
        int i = Build.VERSION.SDK_INT;
        // API 31 and above share one array, levels 24 to 30 map to four arrays, and any level
        // below 24 stores null.
        if (i >= 31) {
            bArr = LayoutUtils2.zeroVersionBytes;
        } else {
            switch (i) {
                case 24:
                case 25:
                    bArr = LayoutUtils2.version001Bytes;
                    break;
                case 26:
                    bArr = LayoutUtils2.version005Bytes;
                    break;
                case 27:
                    bArr = LayoutUtils2.version009Bytes;
                    break;
                case 28:
                case 29:
                case 30:
                    bArr = LayoutUtils2.version010Bytes;
                    break;
                default:
                    bArr = null;
                    break;
            }
        }
        this.dataKey = bArr;
    }

    public final void update(BodyFormat bodyFormat) {
        TextMeasure textMeasure = (TextMeasure) this.currentTask;
        // The cache is kept only for the same format object by identity and a measure that is not
        // stale; an equal but distinct object still causes a rebuild.
        if (textMeasure != null && bodyFormat == this.lastKey && !textMeasure.isStale()) {
            return;
        }
        this.lastKey = bodyFormat;
        this.currentTask = new TextMeasure((Frame) this.executor, TextSourceResolver.resolve((TextSource) this.listener, bodyFormat), EmptyListSingleton.INSTANCE, (ScreenDensity) this.dataKey, (FontSource) this.config, this.dirty, (LayoutEngine) this.file);
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // A FileNotFoundException that mentions compression is reported to the listener; null
            // is returned in both cases.
            if (message != null && message.contains("compressed")) {
                ((DiagnosticsListener) this.listener).onCompressedAsset();
                return null;
            }
            return null;
        }
    }

    public final void post(int i, Serializable serializable) {
        ((Executor) this.executor).execute(new PostedResult(this, i, serializable));
    }

    public StreamOpener(Frame frame, TextSource textSource, boolean z, ScreenDensity screenDensity, FontSource fontSource, LayoutEngine layoutEngine) {
        this.executor = frame;
        this.listener = textSource;
        this.dirty = z;
        this.dataKey = screenDensity;
        this.config = fontSource;
        this.file = layoutEngine;
        this.currentTask = null;
    }
}
