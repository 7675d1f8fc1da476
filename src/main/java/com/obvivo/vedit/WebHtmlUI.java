/*
 * Shows either a remote URL or an HTML file from assets inside a WebView activity. The static
 * starters put title, URL or asset name, and charset into intent extras. onCreate lets those
 * extras override the field defaults, sets up the WebView, and exposes a JsInterface to page
 * scripts. It then loads the URL, or else the asset file. Asset HTML is decoded in the chosen
 * charset, and placeholder keys are replaced from two paired string arrays before loading.
 */
package com.obvivo.vedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.normedex.sdk.nb.utils.NbWebviewUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.StringUtils;
import com.x1.vrd.R;
import com.obvivo.util.PublicUtil;

import java.io.InputStream;

public class WebHtmlUI extends BaseAppCompatActivity {
	/**
	 * Only fills extras; onCreate overwrites a field only when StringUtils.noNullStr accepts the
	 * extra, so a null argument keeps that field's default.
	 */
	public static void startWithURL(Context context, String mTitle, String mUrl, String mCharsetName) {
		Intent intent = new Intent(context, WebHtmlUI.class);
		intent.putExtra("mTitle", mTitle);
		intent.putExtra("mUrl", mUrl);
		intent.putExtra("mCharsetName", mCharsetName);
		ActivityUtils.startActivity(intent);
	}
	
	public static void startWithURL(Context context, String mTitle, String mUrl) {
		startWithURL(context, mTitle, mUrl, null);
	}
	
	public static void startWithAssets(Context context, String mTitle, String mAssetsFileName, String mCharsetName) {
		Intent intent = new Intent(context, WebHtmlUI.class);
		intent.putExtra("mTitle", mTitle);
		intent.putExtra("mAssetsFileName", mAssetsFileName);
		intent.putExtra("mCharsetName", mCharsetName);
		ActivityUtils.startActivity(intent);
	}
	
	public static void startWithAssets(Context context, String mTitle, String mAssetsFileName) {
		startWithAssets(context, mTitle, mAssetsFileName, null);
	}
	
	/**
	 * No asset name is passed, so the default mAssetsFileName is the page shown.
	 */
	public static void startWithAssets(Context context, String mTitle) {
		startWithAssets(context, mTitle, null);
	}
	
	/**
	 * Stays null unless an extra supplies it, and then onCreate falls back to the asset file.
	 */
	protected String mUrl;
	protected String mTitle;
	protected String mAssetsFileName = "privacy_policy.html";
	protected String mCharsetName = "UTF-8";
	protected WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xmta_web_html_ui);

		try {
			setDisplayHomeAsUpEnabled(true);
			String titleTmp = getIntent().getStringExtra("mTitle");
			if(StringUtils.noNullStr(titleTmp)) {
				mTitle = titleTmp;
				this.setTitle(titleTmp);
			}
			String urlTmp = getIntent().getStringExtra("mUrl");
			if(StringUtils.noNullStr(urlTmp)) {
				mUrl = urlTmp;
			}
			String assetsName = getIntent().getStringExtra("mAssetsFileName");
			if(StringUtils.noNullStr(assetsName)) {
				mAssetsFileName = assetsName;
			}
			String charsetName = getIntent().getStringExtra("mCharsetName");
			if(StringUtils.noNullStr(charsetName)) {
				mCharsetName = charsetName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mWebView = (WebView) findViewById(R.id.webView);
		// By this point mCharsetName already holds any charset from the intent, so the WebView and
		// readAssetsHTML decode with the same encoding.
		mWebView.getSettings().setDefaultTextEncodingName(mCharsetName);	    //设置默认的编码 解决中文乱码
		NbWebviewUtils.closeWebviewBug(mWebView.getSettings());
		mWebView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				return super.shouldInterceptRequest(view, request);
			}
		});
		
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Page scripts reach the three getters through the global object named DuanZiObject.
		mWebView.addJavascriptInterface(new JsInterface(
				this, PublicUtil.getAppName(), 
				MyApp.CONTEXT.getString(R.string.app_firm),
				MyApp.CONTEXT.getString(R.string.kf_qq)), "DuanZiObject");
		
		// A URL wins over an asset name when both are present.
		if (StringUtils.noNullStr(mUrl)) {
			mWebView.loadUrl(mUrl);
		} else if (StringUtils.noNullStr(mAssetsFileName)) {
			String html = readAssetsHTML(mAssetsFileName);
			mWebView.loadDataWithBaseURL(null, html, "text/html", mCharsetName, null);
		}
	}
	
	/**
	 * 获取html文件的内容
	 * @param fileName    asset 文件夹中文件的名声   注意不要加斜杠(/)
	 * @return 文件中的html内容
	 */
	public String readAssetsHTML(String fileName){
		try {
			String[] key = getResources().getStringArray(R.array.agreement_el_key);					//字符串数组
			String[] valu = getResources().getStringArray(R.array.agreement_el_value);					//字符串数组
			InputStream in = getAssets().open(fileName);
			// The whole file is assumed readable in one read of available() bytes.
			int length = in.available();    //获取文件的字节数
			byte[] buffer = new byte[length];
			in.read(buffer);
			in.close();
			String html = new String(buffer, mCharsetName);	//读取的字符串
			// Keys and values pair by index, e.g. every occurrence of key[0] becomes valu[0]. A
			// value array shorter than the key array throws an index error, which the catch turns
			// into the fallback string.
			for(int i=0;i <key.length; i++){			//标签里面的转换
				html = html.replace(key[i], valu[i]);
			}
			return html; 
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure returns this fixed text, which onCreate then displays as the page.
		return "error:10086";
	}
	
	public static class JsInterface {
        private String kefuQQ,appName,company;
		private Context mContext;
		
		public JsInterface(Context context,String appName,String company,String kefuQQ){
			this.mContext = context;
			this.kefuQQ = kefuQQ;
			this.appName = appName;
			this.company = company;
		}
		
		@JavascriptInterface
		public String getAppName() {
			return appName;
		}
		
		@JavascriptInterface
		public String getCompany() {
			return company;
		}
		
		@JavascriptInterface
		public String getKefuQQ() {
			return kefuQQ;
		}
	}
	
}
