/*
 * Shows an agreement or privacy page in a WebView, either from a URL or from an assets file, with
 * no worker-thread or URL key-replacement path. The static start methods pack the title, URL or
 * asset name and charset into Intent extras. onCreate copies the extras that pass
 * StringUtils.noNullStr into the fields and loads the URL directly if there is one. Otherwise it
 * reads the asset, replaces placeholder keys from two string-array resources, and loads the result
 * as HTML.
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

import java.io.InputStream;

/**
 * WebView 显示用户协议 或者隐私条款的Activity，可从网络地址读取，默认从文件assets目录读取。
 */
public class WebHtmlUI extends BaseAppCompatActivity {

    protected WebView mWebView;
    protected String mAssetsFileName = "privacy_policy.html";
    protected String mUrl;
    protected String mCharsetName = "UTF-8";
    protected String mTitle;

    public static void startWithURL(Context context, String title, String url, String charsetName) {
        Intent intent = new Intent(context, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startActivity(context, intent);
    }

    public static void startWithURL(Context context, String title, String url) {
        startWithURL(context, title, url, null);
    }

    public static void startWithAssets(Context context, String title, String filepath, String charsetName) {
        Intent intent = new Intent(context, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mAssetsFileName", filepath);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startActivity(context, intent);
    }

    public static void startWithAssets(Context context, String title, String filepath) {
        startWithAssets(context, title, filepath, null);
    }

    /**
     * Sends a null file path, so onCreate keeps the default privacy_policy.html.
     */
    public static void startWithAssets(Context context, String title) {
        startWithAssets(context, title, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xmta_web_html_ui);

        // Exceptions while reading extras are only logged, and the affected fields keep their
        // defaults or stay null.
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

        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setDefaultTextEncodingName(mCharsetName);
        NbWebviewUtils.closeWebviewBug(mWebView.getSettings());

        // A remote page is loaded as it is, with no placeholder replacement, and it takes priority
        // over any asset name.
        if (StringUtils.noNullStr(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else if (StringUtils.noNullStr(mAssetsFileName)) {
            // The asset is read and processed synchronously on the UI thread, and it is loaded
            // with the same charset it was decoded with.
            mWebView.loadDataWithBaseURL(null, readAssetsHTML(mAssetsFileName), "text/html", mCharsetName, null);
        }
    }

    public String readAssetsHTML(String filePath) {
        try {
            // Both arrays are loaded before the file is opened, so a missing resource also ends in
            // the error text.
            String[] keys = getResources().getStringArray(R.array.agreement_el_key);
            String[] values = getResources().getStringArray(R.array.agreement_el_value);

            InputStream is = getAssets().open(filePath);
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String html = new String(buffer, mCharsetName);
            // Every keys[i] becomes values[i] across the whole page, in array order; a values
            // array shorter than keys throws, and the error text is returned.
            for (int i = 0; i < keys.length; i++) {
                html = html.replace(keys[i], values[i]);
            }
            return html;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned on any failure, and onCreate then displays it as the page content.
        return "error:10086";
    }
}
