/*
 * Shows an agreement page from an HTML asset and reports the user's choice through the activity
 * result. If AppUtils.hasAgreePrivacyPolicy already holds, onCreate finishes at once with
 * RESULT_OK. Otherwise it loads the asset named in the "url" extra, or privacy_policy.html by
 * default, after replacing placeholder keys with values from string arrays. Agreeing stores "suc"
 * under the agreement key before finishing with RESULT_OK. Exit sets RESULT_CANCELED and leaves
 * through BaseUtils.onExit.
 */
package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.nb.utils.NbWebviewUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;

import java.io.InputStream;

/**
 * 用户注册协议
 */
@Deprecated
public class AgreementUI extends BaseAppCompatActivity {
    /**
     * Callers match this code in onActivityResult to recognise the result sent by next or
     * onClickExit.
     */
    public static final int REQUEST_CODE = 1010;
    /**
     * 启动并回调
     */
    public static void startForResult(Activity cxt,String url){
        Intent starter = new Intent(cxt,AgreementUI.class);
        starter.putExtra("url",url);
        cxt.startActivityForResult(starter,REQUEST_CODE);
    }

    /**
     * 启动并多余操作
     */
    public static void start(Activity cxt,String url){
        Intent starter = new Intent(cxt,AgreementUI.class);
        starter.putExtra("url",url);
        BaseUtils.startActivity(cxt,starter);
    }

    protected WebView wv;
    /**
     * Asset file name used when the intent carries no non-empty "url" extra.
     */
    protected String url = "privacy_policy.html";
    protected String defEncoding = "UTF-8";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_agreement_ui);
        hideActionBar();
        if(AppUtils.hasAgreePrivacyPolicy()){
            setFullScreen();
            next();
        }else{
            String url = getIntent().getStringExtra("url");
            if (!StringUtils.isNullStr(url)) {this.url = url;}
            wv = (WebView) findViewById(R.id.wv);
            wv.getSettings().setDefaultTextEncodingName(defEncoding);
            NbWebviewUtils.closeWebviewBug(wv.getSettings());
            // The HTML comes from assets as a string, so no base URL is given and the encoding
            // matches the default set on the WebView.
            wv.loadDataWithBaseURL(null, readAssetsHTML(this.url), "text/html", defEncoding, null);
        }
    }
    //  退出
    public void onClickExit(View v){setResult(RESULT_CANCELED);onBackPressed();}

    @Override
    public void onBackPressed() {BaseUtils.onExit(this);}

    /**
     * Saves the agreement flag first, so hasAgreePrivacyPolicy-style checks made later can see it,
     * then finishes with RESULT_OK.
     */
    public void onClickAgree(View v) {Spu.saveV(getActivity(), Spu.VSpu.agreement.name(),"suc");next();}

    /**
     * 读取 assets 的文件 并把最新的环境注入
     */
    public String readAssetsHTML(String fileName){
        // Reads the whole asset in one buffer sized by available(), decodes it as UTF-8, then
        // replaces every keys[i] with values[i] in order. For example, a key at index 0 is swapped
        // for values[0] everywhere it appears. If values is shorter than keys, or any read fails,
        // the exception is caught and a fixed error string is returned instead of HTML.
        try {
            String[] keys = getResources().getStringArray(R.array.agreement_el_key);
            String[] values = getResources().getStringArray(R.array.agreement_el_value);

            InputStream is = getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String defHtml = new String(buffer, "utf-8");
            for(int i=0;i<keys.length;i++){
                defHtml = defHtml.replace(keys[i],values[i]);
            }
            return defHtml;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "error:10086";
    }

    /**
     * 继续
     */
    public void next() {
        setResult(RESULT_OK);
        finish();
    }
}
