/*
 * Passes a renderer-gone event from WebView to the owner, with the renderer's priority at exit and
 * whether it crashed. WebView receives the owner's answer: true means the app has handled the
 * loss, and false lets the system end the app.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public final class RenderProcessGoneClient extends BaseRenderClient {
    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        boolean didCrash = detail.didCrash();
        int rendererPriorityAtExit = detail.rendererPriorityAtExit();

        return this.owner.onRendererGone(rendererPriorityAtExit, didCrash);
    }

    public RenderProcessGoneClient(
            ClientContext clientContext,
            ClientConfig clientConfig,
            boolean enableCrashReporting,
            ClientCallbacks clientCallbacks) {
        super(clientContext, clientConfig, enableCrashReporting, clientCallbacks);
    }
}
