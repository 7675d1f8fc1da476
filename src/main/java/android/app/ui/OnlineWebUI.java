/*
 * Shows one web page in AgentWeb inside the flwv frame, with the URL and optional title passed as
 * intent extras by the start overloads and BdSspWeb.sppd used when no URL is given. Pause, resume
 * and destroy are forwarded to AgentWeb's lifecycle, and key presses go to AgentWeb first, so
 * in-page history is used before the activity closes. A static isAutoFinish flag, set by two start
 * overloads, makes the activity finish on its first pause.
 */
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.OpenMtaSDK.R;
import com.bd.utils.BdSspWeb;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.normedex.sdk.nb.utils.NbWebviewUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;

public class OnlineWebUI extends BaseAppCompatActivity {
    protected static final String TAG = OnlineWebUI.class.getSimpleName();
    /**
     * Used when the url extra is missing or empty.
     */
    protected String url = BdSspWeb.sppd;
    protected AgentWeb mAgentWeb;
    /**
     * Static, so every instance shares it. It is set after startActivity returns, before the new
     * activity can pause. The overloads without autoFinish leave the value it already holds.
     */
    static boolean isAutoFinish = false;

    /**
     * shouldOverrideUrlLoading defers to AgentWeb's client; onPageStarted is empty and does not
     * call super.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    public static void start(Activity activity, String content, boolean autoFinish) {
        Intent starter = new Intent(activity, OnlineWebUI.class);
        starter.putExtra("url", content);
        BaseUtils.startActivity(activity, starter);
        // Because the flag is static, a later launch can overwrite it before this activity pauses.
        isAutoFinish = autoFinish;
    }

    public static void start(Activity activity, String content, String title, boolean autoFinish) {
        Intent starter = new Intent(activity, OnlineWebUI.class);
        starter.putExtra("url", content);
        starter.putExtra("title", title);
        BaseUtils.startActivity(activity, starter);
        isAutoFinish = autoFinish;
    }

    public static void start(Activity activity, String content) {
        Intent starter = new Intent(activity, OnlineWebUI.class);
        starter.putExtra("url", content);
        BaseUtils.startActivity(activity, starter);
    }

    public static void start(Activity activity, String content, String title) {
        Intent starter = new Intent(activity, OnlineWebUI.class);
        starter.putExtra("url", content);
        starter.putExtra("title", title);
        BaseUtils.startActivity(activity, starter);
    }

    /**
     * Progress is only logged, and only when Spu.isSucK(TAG) passes; the received title goes to
     * super and does not change the activity title.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (Spu.isSucK(TAG)) {
                LogUtils.iTag(TAG, newProgress + ">>>");
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_online_web_ui);
        init();
    }

    protected void init() {
        String dstUrl = getIntent().getStringExtra("url");
        if (!StringUtils.isNullStr(dstUrl)) {
            url = dstUrl;
        }
        String title = getIntent().getStringExtra("title");
        if (!StringUtils.isNullStr(title)) {
            // The up arrow is enabled only when a title is given.
            setTitle(title);
            setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout rlWebView = (FrameLayout) findViewById(R.id.flwv);
        mAgentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(rlWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
        // Runs after the AgentWeb is created and the page load has started, so it acts on the live
        // instance.
        NbWebviewUtils.closeWebviewBug(mAgentWeb);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; if it consumes it, for example by going back in page
        // history, the activity never sees it.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
        // The flag is reset after finishing, so only this one pause closes the page.
        if (isAutoFinish) {
            finish();
            isAutoFinish = false;
        }
    }

    @Override
    public void onResume() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        // Cleared on destroy so the value doesn't carry over to a launch from an overload that
        // doesn't set it.
        isAutoFinish = false;
    }
}
