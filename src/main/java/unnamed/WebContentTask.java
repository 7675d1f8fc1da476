/*
 * A Runnable that hands content to the owner's target when run: kind 0 loads it as UTF-8 HTML into
 * a WebView2, and any other kind reports it as an error.
 */
package unnamed;

public final class WebContentTask implements Runnable {
    public final String content;
    public final byte kind;
    public final WebHost owner;

    public WebContentTask(WebHost owner, String content, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebView2 webView2 = this.owner.target;
                // A null target makes the run a no-op; nothing is queued or retried.
                if (webView2 != null) {
                    webView2.loadData(this.content, "text/html", "UTF-8");
                    break;
                }
                break;
            default:
                ReportSink reportSink = this.owner.target;
                if (reportSink != null) {
                    reportSink.reportError(this.content);
                    break;
                }
                break;
        }
    }
}
