/*
 * Shows an HTML page, such as a user agreement or privacy policy, in a WebView, taking it either
 * from a remote URL or from an assets file. The static start methods put the title, URL or asset
 * name, charset and an EL-key flag into Intent extras. onCreate copies the usable extras into the
 * fields, and any field without one keeps its default. A URL wins over an asset name: with the
 * flag set, the page is fetched on a worker thread, passed through replaceAllELKeys and loaded on
 * the UI thread; without it, the WebView loads the URL itself. Assets are read synchronously and
 * always go through key replacement.
 */
package android.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.nb.utils.NbWebviewUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WebView 显示用户协议 或者隐私条款的Activity，可从网络地址读取，默认从文件assets目录读取。
 */
public class WebHtmlActivity extends BaseAppCompatActivity {

    protected WebView mWebView;
    /**
     * Used when no usable mAssetsFileName extra arrives, for example from startWithAssets(context,
     * title), which sends a null path.
     */
    protected String mAssetsFileName = "privacy_policy.html";
    protected String mUrl;
    /**
     * Decodes both fetched and asset bytes, and is also the WebView's default and load encoding; a
     * null charset extra leaves UTF-8 in place.
     */
    protected String mCharsetName = "UTF-8";
    protected String mTitle;

    /**
     * Only this overload sends haveELKeys; the assets starters never send it, and asset pages get
     * key replacement regardless.
     */
    public static void startWithURL(Context context, boolean haveELKeys, String title, String url, String charsetName) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charsetName);
        intent.putExtra("haveELKeys", haveELKeys);
        BaseUtils.startActivity(context, intent);
    }

    public static void startWithURL(Context context, String title, String url) {
        startWithURL(context, false, title, url, null);
    }

    public static void startWithURL(Context context, boolean haveELKeys, String title, String url) {
        startWithURL(context, haveELKeys, title, url, null);
    }

    public static void startWithAssets(Context context, String title, String filepath, String charsetName) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mAssetsFileName", filepath);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startActivity(context, intent);
    }

    public static void startWithAssets(Context context, String title, String filepath) {
        startWithAssets(context, title, filepath, null);
    }

    public static void startWithAssets(Context context, String title) {
        startWithAssets(context, title, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xmta_web_html_ui);

        // Extras that fail StringUtils.noNullStr are skipped, so their fields keep their defaults
        // or stay null; any exception here is only logged, and onCreate goes on.
        try {
            // 添加返回按钮
            setDisplayHomeAsUpEnabled(true);

            String title = getIntent().getStringExtra("mTitle");
            if (StringUtils.noNullStr(title)) {
                mTitle = title;
                setTitle(title);
            }

            String url = getIntent().getStringExtra("mUrl");
            if (StringUtils.noNullStr(url)) {
                this.mUrl = url;
            }

            String assetsFileName = getIntent().getStringExtra("mAssetsFileName");
            if (StringUtils.noNullStr(assetsFileName)) {
                this.mAssetsFileName = assetsFileName;
            }

            String charsetName = getIntent().getStringExtra("mCharsetName");
            if (StringUtils.noNullStr(charsetName)) {
                this.mCharsetName = charsetName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read outside the try, so the flag is still available if parsing the other extras failed;
        // an absent extra means false.
        final boolean haveELKeys = getIntent().getBooleanExtra("haveELKeys", false);

        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setDefaultTextEncodingName(mCharsetName);
        NbWebviewUtils.closeWebviewBug(mWebView.getSettings());

        // The asset branch runs only when mUrl is unusable, even if an asset name was also
        // supplied.
        if (StringUtils.noNullStr(mUrl)) {
            if (haveELKeys) {
                // The network fetch runs off the main thread, and only the WebView call is posted
                // back through runOnUiThread, because views must be touched on the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        // getHtmlByURL returns error text rather than null on failure, so that
                        // text also goes through replacement and is shown as the page.
                        final String html = getHtmlByURL(mUrl, mCharsetName);
                        String finalHtml = replaceAllELKeys(html);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadDataWithBaseURL(null, finalHtml, "text/html", mCharsetName, null);
                            }
                        });
                    }
                }.start();
            } else {
                // Here the WebView fetches the page itself, so mCharsetName only acts as the
                // default text encoding.
                mWebView.loadUrl(mUrl);
            }
        } else if (StringUtils.noNullStr(mAssetsFileName)) {
            // The asset is read and its keys replaced synchronously on the UI thread before
            // loading.
            mWebView.loadDataWithBaseURL(null, readAssetsHTML(mAssetsFileName), "text/html", mCharsetName, null);
        }
    }

    public String readAssetsHTML(String filePath) {
        try {
            InputStream is = getAssets().open(filePath);
            // Sizes the buffer from available() and fills it with a single read call.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String html = new String(buffer, mCharsetName);
            html = replaceAllELKeys(html);
            return html;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned on any failure, such as a missing asset or an unknown charset name, and then
        // displayed in the WebView as the page.
        return "error:10086";
    }

    /**
     * 将HTML中所有的EL表达式替换掉
     */
    private String replaceAllELKeys(String html) {
        try {
            // keys and values are parallel arrays: every occurrence of keys[i] becomes values[i],
            // in array order, so a later key also sees text inserted by earlier values.
            String[] keys = getResources().getStringArray(R.array.agreement_el_key);
            String[] values = getResources().getStringArray(R.array.agreement_el_value);
            // Iterates over keys.length; if values is shorter than keys, the exception lands in
            // the catch and the error text is returned instead of a partial result.
            for (int i = 0; i < keys.length; i++) {
                html = html.replace(keys[i], values[i]);
            }
            return html;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "error:显示失败，请重试！";
    }

    public static String getHtmlByURL(String path) {
        return getHtmlByURL(path, "UTF-8");
    }

    /**
     * Returns the body decoded with charsetName only for HTTP 200; any other status or exception
     * falls through to the error text, and the finally block disconnects on every path.
     */
    private static String getHtmlByURL(String path, String charsetName) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // 8000 ms limits only the connect phase; no read timeout is set here.
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                byte[] data = read(is);
                String html = new String(data, charsetName);
                return html;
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
     * Buffers the stream in memory, at most 9999 bytes per pass, until read returns -1, then
     * closes it; for example, a 20000-byte body could arrive as 9999 + 9999 + 2.
     */
    public static byte[] read(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[9999];
        int len = -1;
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        is.close();
        return baos.toByteArray();
    }
}
