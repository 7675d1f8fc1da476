/*
 * Shows the user agreement or the privacy policy in an AgentWeb view, chosen by the int extra
 * "type". initView sets the title and calls initAgentWeb, which builds the view, starts loading
 * the URL, then adjusts settings and removes three named script interfaces. For the user
 * agreement, the asset is then read, its placeholders substituted, and the result loaded over the
 * URL page; the privacy policy stays as the page loaded from Constant.PRIVACY_POLICY. Links with
 * schemes other than http and https are blocked by the WebViewClient.
 */
package com.ixlevel.doupai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlevel.doupai.R;
import com.ixlevel.util.Constant;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.io.InputStream;

/**
 * 用户协议、隐私政策页面
 **/

public class XyActivity extends AppCompatActivity {

    /**
     * Only these two values display anything; any other type sets no title and creates no web
     * view.
     */
    public static final int USER_AGREEMENT = 1, PROTOCOL = 2;
    private int type = USER_AGREEMENT;
    private FrameLayout webView;
    private AgentWeb mAgentWeb;
    /**
     * Static, so it is shared by every instance; it decodes asset bytes and labels the loaded
     * data.
     */
    protected static String mCharsetName = "UTF-8";

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, XyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // A missing extra keeps the user-agreement default.
            type = getIntent().getIntExtra("type", USER_AGREEMENT);

        }
        webView = findViewById(R.id.webView);
        findViewById(R.id.llReturn).setOnClickListener((view) -> {
            finish();
        });

        TextView tvTitleCenter = findViewById(R.id.tvTitleCenter);
        if (type == USER_AGREEMENT) {
            tvTitleCenter.setText("用户协议");
            initAgentWeb("file:///android_asset/user_agreement.html", "user_agreement.html");
        } else if (type == PROTOCOL) {
            tvTitleCenter.setText("隐私政策");
            initAgentWeb(Constant.PRIVACY_POLICY, "privacy_policy.html");
        }
    }

    /**
     * Returning true stops the WebView from opening the link. Links such as "tel:..." or
     * "file:..." are swallowed, while http and https links load in place. Below Lollipop the URL
     * is set to null, so false is returned and default handling applies.
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {//重写此方法表明点击网页里面的链接还是在当前的
            String url = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = null;
            }
            if (url == null) return false;
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }
            return false;
        }
    };

    /**
     * The URL passed to go() starts loading before the settings below are applied.
     */
    private void initAgentWeb(String url, String fileName) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setMainFrameErrorView(com.ixlevel.doupai.R.layout.agentweb_error_page, -1)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are changed after go(url) has already started the first load.
        WebSettings wSet = mAgentWeb.getAgentWebSettings().getWebSettings();
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setLoadWithOverviewMode(true);
        // 打开本地缓存
        wSet.setDatabaseEnabled(true);
        wSet.setGeolocationEnabled(true);
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setSavePassword(false);
        // 禁止文件访问
        wSet.setAllowFileAccess(false);
        //删除掉被注册的JS对象
        mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("searchBoxJavaBridge_");
        //删除掉被注册的JS对象
        mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("accessibility");
        //删除掉被注册的JS对象
        mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("accessibilityTraversal");
        // Only the user agreement is replaced with the substituted asset, which overrides the page
        // from go(url); the privacy policy keeps its remote page unchanged.
        if (type == USER_AGREEMENT)
            mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, readAssetsHTML(fileName), "text/html", mCharsetName, null);
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), decodes it with the
     * shared charset, then substitutes placeholders. Any failure returns "error:10086", and that
     * string is then loaded as the page.
     */
    public String readAssetsHTML(String fileName) {
        try {
            AssetManager assets = this.getAssets();
            InputStream inListFile = assets.open(fileName);
            byte[] buffer = new byte[inListFile.available()];
            inListFile.read(buffer);
            inListFile.close();
            return replaceAllELKeys(new String(buffer, mCharsetName));
        } catch (Exception e) {
            e.printStackTrace();
            return "error:10086";
        }
    }

    /**
     * Replaces every occurrence of each key with the value at the same index, in array order. If
     * anything throws, for example because there are fewer values than keys, the page becomes the
     * error text instead.
     */
    private String replaceAllELKeys(String html) {
        try {
            String[] agreementKeys = getResources().getStringArray(R.array.agreement_el_key);
            String[] agreementValues = getResources().getStringArray(R.array.agreement_el_value);
            for (int i = 0; i < agreementKeys.length; i++) {
                html = html.replace(agreementKeys[i], agreementValues[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "error:显示失败，请重试！";
        }
        return html;
    }
}
