/*
 * Shows a web page whose URL comes from the locally cached AppConfigVO, and lets the user copy one
 * of two strings to the clipboard: the config's weixin value or the code from CombinedIDUtil.
 * onCreate must run first, because it binds the views and loads appConfigVO, which the click
 * handler reads again.
 */
package com.ixlevel.doupai.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevel.doupai.R;
import com.ixlevel.doupai.bean.AppConfigVO;
import com.obvivo.util.CombinedIDUtil;
import com.ixlevel.vedit.db.LocalCache;
import com.blankj.utilcode.util.ToastUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;

public class VIPZiLiaoActivity extends BaseAppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_copy_weixin)
    Button btnCopyWeixin;
    @BindView(R.id.btn_copy_vip_code)
    Button btnCopyVipCode;
    @BindView(R.id.vg_bottom)
    LinearLayout vgBottom;
    AppConfigVO appConfigVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_ziliao);
        // Binding has to follow setContentView, since the views are looked up in the layout that
        // call just set.
        ButterKnife.bind(this);
        setDisplayHomeAsUpEnabled(true);
        appConfigVO = LocalCache.getAppConfigVO(this);
        webView.loadUrl(appConfigVO.getVip_ziliao_url());
    }

    @OnClick({R.id.btn_copy_weixin, R.id.btn_copy_vip_code})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which tells them apart by view id; each copy is
        // followed by a long toast.
        switch (view.getId()) {
            case R.id.btn_copy_weixin:
                copyText(appConfigVO.getWeixin());
                ToastUtils.showLong("复制微信号成功");
                break;
            case R.id.btn_copy_vip_code:
                copyText(CombinedIDUtil.getCode());
                ToastUtils.showLong("复制机器码成功");
                break;
        }
    }

    private void copyText(String text){
        // Each call replaces the clipboard's primary clip with a plain-text clip labelled "text",
        // so earlier content is lost.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService
                (Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
