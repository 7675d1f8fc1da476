/*
 * Shows an HTML page in a WebView, taken either from a URL or from an asset file named in the
 * launching Intent. The static starters put the title, URL or asset name, and charset into Intent
 * extras. onCreate copies each non-empty extra over the field defaults and then picks a loading
 * path. If there is a URL and haveELKeys is set, getHtmlByURL fetches it on a worker thread,
 * replaceAllELKeys substitutes the placeholders, and the result is posted back to the UI thread. A
 * URL without the flag goes straight to loadUrl; otherwise the asset is read and substituted on
 * the UI thread. Read failures come back as "error:" strings that are shown as page text instead
 * of being thrown.
 */
package com.ixlevel.doupai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlevel.doupai.R;
import com.normedex.sdk.nb.utils.NbWebviewUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebHtmlActivity extends BaseAppCompatActivity {

    protected WebView mWebView;

    protected String mTitle;
    protected String mUrl;
    /**
     * Used when no URL and no asset name arrive. For example, startWithAssets(ctx, title) sends a
     * null name, onCreate skips it, and this file is loaded.
     */
    protected String mAssetsFileName = "privacy_policy.html";
    /**
     * Decodes fetched and asset bytes and serves as the WebView text encoding; an extra replaces
     * it only when StringUtils.noNullStr accepts that extra.
     */
    protected String mCharsetName = "UTF-8";

    /**
     * The only starter that writes the haveELKeys extra; ctx is used just to build the Intent,
     * since BaseUtils.startActivity receives only the Intent.
     */
    public static void startWithURL(Context ctx, boolean haveELKeys, String title, String url, String charsetName) {
        Intent intent = new Intent(ctx, WebHtmlActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charsetName);
        intent.putExtra("haveELKeys", haveELKeys);
        BaseUtils.startActivity(intent);
    }

    public static void startWithURL(Context ctx, String title, String url) {
        startWithURL(ctx, false, title, url, null);
    }

    public static void startWithURL(Context ctx, boolean haveELKeys, String title, String url) {
        startWithURL(ctx, haveELKeys, title, url, null);
    }

    public static void startWithAssets(Context ctx, String title, String fileName, String charsetName) {
        Intent intent = new Intent(ctx, WebHtmlActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mAssetsFileName", fileName);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startActivity(intent);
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

        // An exception while reading extras stops the remaining copies, so those fields keep their
        // defaults, but the WebView is still set up below.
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

        // Read outside the try with a default of false, so the asset starters, which never write
        // it, always fall back to false.
        boolean haveELKeys = getIntent().getBooleanExtra("haveELKeys", false);
        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        // Set before any load, so loadUrl and both loadDataWithBaseURL calls all use this charset.
        settings.setDefaultTextEncodingName(mCharsetName);
        NbWebviewUtils.closeWebviewBug(settings);

        // A URL takes priority; the asset branch runs only when mUrl is empty, and mAssetsFileName
        // is then normally non-empty because of its default.
        if (StringUtils.noNullStr(mUrl)) {
            if (haveELKeys) {
                // The fetch blocks for up to the 8000 ms connect timeout, so it runs off the UI
                // thread; the WebView is then touched only inside runOnUiThread.
                new Thread() {
                    @Override
                    public void run() {
                        String htmlByURL = getHtmlByURL(mUrl, mCharsetName);
                        // On failure, the fetched error text also passes through substitution and
                        // is displayed as the page.
                        final String finalHtml = replaceAllELKeys(htmlByURL);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadDataWithBaseURL(null, finalHtml, "text/html", mCharsetName, null);
                            }
                        });
                    }
                }.start();
            } else {
                // Without substitution, the WebView loads the address itself instead of a
                // pre-fetched string.
                mWebView.loadUrl(mUrl);
            }
        } else if (StringUtils.noNullStr(mAssetsFileName)) {
            // Unlike the URL path, the asset is read and substituted synchronously on the UI
            // thread.
            String html = readAssetsHTML(mAssetsFileName);
            mWebView.loadDataWithBaseURL(null, html, "text/html", mCharsetName, null);
        }
    }

    /**
     * Sizes the buffer from available(), fills it with one read, decodes it with mCharsetName,
     * then substitutes placeholders. Any exception, such as a missing asset, returns "error:10086"
     * instead.
     */
    public String readAssetsHTML(String fileName) {
        try {
            // 获得资源--获得文件--获得流---流转字符串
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
     * Pairs the two string-array resources by index and replaces every occurrence of each key in
     * turn, so a value inserted by an earlier key can be matched by a later key. If the value
     * array is shorter than the key array, the exception is caught and the error text replaces the
     * whole page.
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

    /**
     * 根据路径获取网页源代码
     */
    public static String getHtmlByURL(String urlStr) {
        // Public entry point that always decodes as UTF-8, whatever charset the activity uses.
        return getHtmlByURL(urlStr, "UTF-8");
    }

    /**
     * Returns the decoded body only for status 200; any other code, or any exception, falls
     * through to the network error string. The connection is disconnected in finally on every
     * path. Only the connect timeout is set.
     */
    private static String getHtmlByURL(String urlStr, String charsetName) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");
            // Any status other than 200, for example 404, skips reading the body entirely.
            if (conn.getResponseCode() == 200) {
                byte[] data = read(conn.getInputStream());
                return new String(data, charsetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "error:网络错误，请重试！";
    }

    /**
     * 根据流的读取
     */
    public static byte[] read(InputStream is) throws Exception {
        // Copies the stream in chunks of up to 9999 bytes until read returns -1, then closes it.
        // An empty stream yields a zero-length array, which decodes to an empty page.
        ByteArrayOutputStream byteArrOutStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[9999];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            byteArrOutStream.write(buffer, 0, len);
        }
        is.close();
        return byteArrOutStream.toByteArray();
    }
}
