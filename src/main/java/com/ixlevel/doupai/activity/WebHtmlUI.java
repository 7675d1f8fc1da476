/*
 * Shows an HTML page from a URL or asset file, using the same extras, field defaults and override
 * rules in onCreate as the other web activity. A URL is always loaded directly with loadUrl. Only
 * assets get placeholder substitution, which happens inline in readAssetsHTML. JavaScript is
 * enabled, and a JsInterface carrying three string resources is exposed to page scripts as
 * "DuanZiObject".
 */
package com.ixlevel.doupai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixlevel.doupai.R;
import com.normedex.sdk.nb.utils.NbWebviewUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;

import java.io.InputStream;

public class WebHtmlUI extends BaseAppCompatActivity {

    protected WebView mWebView;

    protected String mTitle;
    protected String mUrl;
    protected String mAssetsFileName = "privacy_policy.html";
    protected String mCharsetName = "UTF-8";

    /**
     * Here the Context is passed to BaseUtils.startActivity along with the Intent; a null charset
     * is ignored later by onCreate.
     */
    public static void startWithURL(Context ctx, String title, String url, String charsetName) {
        Intent intent = new Intent(ctx, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startActivity(ctx, intent);
    }

    public static void startWithURL(Context ctx, String title, String url) {
        startWithURL(ctx, title, url, null);
    }

    public static void startWithAssets(Context ctx, String title, String fileName, String charsetName) {
        Intent intent = new Intent(ctx, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mAssetsFileName", fileName);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startActivity(ctx, intent);
    }

    public static void startWithAssets(Context ctx, String title, String fileName) {
        startWithAssets(ctx, title, fileName, null);
    }

    public static void startWithAssets(Context ctx, String title) {
        startWithAssets(ctx, title, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_web_html_ui);

        // A failure partway through leaves the later fields at their defaults; setup of the
        // WebView continues afterwards.
        try {
            setDisplayHomeAsUpEnabled(true);

            String tmpTitle = getIntent().getStringExtra("mTitle");
            if (StringUtils.noNullStr(tmpTitle)) {
                mTitle = tmpTitle;
                setTitle(tmpTitle);
            }

            String tmpUrl = getIntent().getStringExtra("mUrl");
            if (StringUtils.noNullStr(tmpUrl)) {
                mUrl = tmpUrl;
            }

            String tmpAssetsFileName = getIntent().getStringExtra("mAssetsFileName");
            if (StringUtils.noNullStr(tmpAssetsFileName)) {
                mAssetsFileName = tmpAssetsFileName;
            }

            String tmpCharsetName = getIntent().getStringExtra("mCharsetName");
            if (StringUtils.noNullStr(tmpCharsetName)) {
                mCharsetName = tmpCharsetName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mWebView = (WebView) findViewById(R.id.webView);
        // Registered before any load, so scripts on the first page can already reach DuanZiObject;
        // the three strings are read once here and never refreshed.
        mWebView.addJavascriptInterface(new JsInterface(this, getString(R.string.app_name), getString(R.string.app_firm), getString(R.string.app_qq)), "DuanZiObject");
        // Scripts must run for the page to call the interface methods.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName(mCharsetName);
        NbWebviewUtils.closeWebviewBug(mWebView.getSettings());
        // A URL skips substitution; only the asset branch replaces placeholders.
        if (StringUtils.noNullStr(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else if (StringUtils.noNullStr(mAssetsFileName)) {
            String html = readAssetsHTML(mAssetsFileName);
            mWebView.loadDataWithBaseURL(null, html, "text/html", mCharsetName, null);
        }
    }

    public String readAssetsHTML(String fileName) {
        try {
            // The arrays are fetched before the asset is opened, so a resource failure also ends
            // in the "error:10086" result.
            String[] agreementKeys = getResources().getStringArray(R.array.agreement_el_key);
            String[] agreementValues = getResources().getStringArray(R.array.agreement_el_value);
            // 获得资源--获得文件--获得流---流转字符串
            AssetManager assets = this.getAssets();
            InputStream inListFile = assets.open(fileName);
            // The buffer is sized from available() and filled with a single read call.
            byte[] buffer = new byte[inListFile.available()];
            inListFile.read(buffer);
            inListFile.close();
            String html = new String(buffer, mCharsetName);
            // Keys and values are paired by index, and each key replaces all its occurrences. If
            // there are more keys than values, the exception is caught by the outer handler.
            for (int i = 0; i < agreementKeys.length; i++) {
                html = html.replace(agreementKeys[i], agreementValues[i]);
            }
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            return "error:10086";
        }
    }

    public static class JsInterface {
        private Context mContext;
        private String appName;
        private String companyName;
        private String qq;

        public JsInterface(Context context, String appName, String companyName, String qq) {
            this.mContext = context;
            this.appName = appName;
            this.companyName = companyName;
            this.qq = qq;
        }

        @JavascriptInterface
        public String getAppName() {
            // Returns the app_name string captured when the activity built this object.
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }

        @JavascriptInterface
        public String getKeFuQQ() {
            // Returns the app_qq string resource captured at construction.
            return qq;
        }
    }
}
