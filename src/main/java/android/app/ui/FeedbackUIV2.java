/*
 * Shows a chat-style feedback screen: a pull-to-refresh list of messages from
 * XMBApi.queryFeedback, plus an input box that posts new messages through XMBApi.sendFeedback
 * together with a stored contact string. onCreate wires the views and then calls buildRefresh,
 * whose auto-refresh runs refresh; refresh clears the list, fetches, refills the adapter on the UI
 * thread and stores the highest message ID. The static hasLatestNews and cacheLatesNews methods
 * share that ID through ACacheUtils under NEWS_MAX_ID_KEY. The inner adapter draws each message
 * either as a text bubble or, when the content starts with newsHaed, as HTML in a web view.
 */
package android.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.just.agentweb.AgentWebView;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.DensityUtils;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.ImgUtil;
import com.normedex.sdk.utils.MobileInfoUtil;
import com.normedex.sdk.utils.SoftKeyBoardListener;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.mta.util.XMBApiCallback;
import com.evtatro.sdk.payment.db.UserLoginDb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackUIV2 extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * TAG is both the log tag and the key passed to Spu.isSucK, which gates every debug log in
     * this class.
     */
    protected static final String TAG = FeedbackUIV2.class.getSimpleName();
    RecyclerView rv;
    FeedbackV2Adapter mAdapter;
    RefreshLayout refreshLayout;
    LayoutInflater mInflater;
    TextView tvContact, tvSend;
    RelativeLayout rlContact;
    EditText etContent;
    /**
     * Cache key for the user's contact text; both contact dialogs write it and getContact reads
     * it.
     */
    public static final String NEWS_CONTACT_KEY = "news_contact_key";

    /**
     * The title comes from the string resource, with the literal passed to StringUtils.getValue as
     * the fallback.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, FeedbackUIV2.class);
        starter.putExtra("title", StringUtils.getValue(Gid.getS(activity, R.string.fb_title), "在线客服"));
        BaseUtils.startActivity(activity, starter);
    }

    public static void start(Activity activity, String title) {
        Intent starter = new Intent(activity, FeedbackUIV2.class);
        starter.putExtra("title", title);
        BaseUtils.startActivity(activity, starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_feedback_ui_v2);
        setDisplayHomeAsUpEnabled(true);
        // Only the start methods set this extra; when it is missing or empty, the screen keeps its
        // default title.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        }
        mInflater = getLayoutInflater();
        tvSend = (TextView) findViewById(R.id.tvSend);
        etContent = (EditText) findViewById(R.id.etContent);
        tvSend.setOnClickListener(this);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        // The adapter starts with no data; refresh and onClick fill it through getData().
        mAdapter = new FeedbackV2Adapter(R.layout.xmta_feedback_news_item, null);
        // A one-column vertical grid, so the messages lay out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(manager);//设置管理器
        rv.setAdapter(mAdapter); //设置适配器

        // This must come after rv and mAdapter are set up, because the auto-refresh it starts
        // leads into refresh, which uses mAdapter.
        buildRefresh();

        // When the keyboard opens, the list scrolls to the newest message so it stays visible
        // above the keyboard; hiding the keyboard only logs.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "keyBoardShow-->" + height);
                }
                scrollToBottom();
            }

            @Override
            public void keyBoardHide(int height) {
                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "keyBoardHide-->" + height);
                }
            }
        });

        // Tapping the contact row opens the dialog that edits the cached contact.
        rlContact = (RelativeLayout) findViewById(R.id.item_contact);
        rlContact.setOnClickListener(this);
        tvContact = (TextView) findViewById(R.id.tvContact);
    }

    /**
     * reConfigList hides the keyboard and empties the list first, so the screen stays blank while
     * the request runs, and it stays blank if the request fails.
     */
    protected void refresh() {
        reConfigList();
        XMBApi.queryFeedback(new XMBApiCallback<ArrayList<FeedBackBean>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The view updates are posted to the UI thread because views must only be changed
                // there; both paths call finishRefresh so the spinner always stops.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        showLoadErrorDialog(getActivity());
                    }
                });
            }

            @Override
            public void onResponse(ArrayList<FeedBackBean> t, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // A null list from the server changes nothing, so the list stays cleared.
                        if (mAdapter != null) {
                            if (t != null) {
                                // An empty server list gets one developer-type greeting so the
                                // chat never looks empty; this added item also goes to
                                // cacheLatesNews with the rest.
                                if (t.isEmpty()) {
                                    FeedBackBean dflInfo = new FeedBackBean("亲，有什么可以帮到您？");
                                    dflInfo.setType(FeedbackUI.SenderType.developer.name());
                                    t.add(dflInfo);
                                }
                                // The contents are replaced, not appended to, so repeated
                                // refreshes don't duplicate messages.
                                mAdapter.getData().clear();
                                mAdapter.getData().addAll(t);
                                mAdapter.notifyDataSetChanged();
                                scrollToBottom();
                                // The highest ID is marked as read, and then the feedback
                                // notification is cancelled, because the user is now looking at
                                // these messages.
                                FeedbackUIV2.cacheLatesNews(t);
                                FeedbackService.cancelNotification();
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The contact is read once per click, before the branches, so both branches see the same
        // value.
        String contactInfo = getContact();
        if (view.getId() == R.id.tvSend) {//发送
            String str = etContent.getText().toString();
            // The empty-message check runs first, then the contact check; with no contact nothing
            // is sent, the dialog only saves a contact, and the text stays in etContent for the
            // next tap.
            if (StringUtils.isNullStr(str)) {
                BaseUtils.popMyToast(getActivity(), "输入的内容不能为空");
            } else if (StringUtils.isNullStr(contactInfo)) {
                BaseUtils.popEditDlg(this, "填写联系信息", "", "电话、邮箱、QQ、微信等", "确认保存", "取消", 50, new MyTipDialog.DialogMethod() {
                    @Override
                    public void sure() {
                    }

                    @Override
                    public void sure(Object obj) {
                        String str = (String) obj;
                        ACacheUtils.setCacheValue(NEWS_CONTACT_KEY, str);
                    }
                });
            } else {
                // The input is cleared before sending; the first argument joins contact and device
                // code with a slash, e.g. contact qq123 and device ABC give "qq123/ABC".
                etContent.setText("");
                XMBApi.sendFeedback(String.format("%s/%s", contactInfo, MobileInfoUtil.getInstance(getActivity()).getDeviceCode()), str);//这里可以包含QQ、微信或其他联系信息

                // The message is shown locally at once, without waiting for the server; the next
                // refresh replaces it with the server's list. Its type is not set here, and
                // convert draws any type other than developer as a user bubble.
                FeedBackBean data = new FeedBackBean(str);
                mAdapter.getData().add(data);
                mAdapter.notifyDataSetChanged();
                scrollToBottom();
            }

        } else if (view.getId() == R.id.item_contact) {//联系信息
            // The dialog title uses "fill in" wording when no contact exists and "modify" wording
            // otherwise, and the field is prefilled with the current contact.
            BaseUtils.popEditDlg(this, StringUtils.isNullStr(contactInfo) ? "填写联系信息" : "修改联系信息", contactInfo, "电话、邮箱、QQ或微信", "确认保存", "取消", 50, new MyTipDialog.DialogMethod() {
                @Override
                public void sure() {
                }

                @Override
                public void sure(Object obj) {
                    String str = (String) obj;
                    ACacheUtils.setCacheValue(NEWS_CONTACT_KEY, str);
                }
            });
        }
    }

    /**
     * The cached contact is used first; otherwise it falls back to the logged-in user name from
     * UserLoginDb, so a signed-in user can send without filling in the dialog.
     */
    public String getContact() {
        return StringUtils.getValue(ACacheUtils.getCacheValue(NEWS_CONTACT_KEY), UserLoginDb.getUserName(""));
    }

    public void scrollToBottom() {
        if (mAdapter != null && rv != null) {
            try {
                // This is the last index, clamped so an empty list scrolls to 0 instead of -1;
                // e.g. 5 items give 4.
                int size = mAdapter.getData().size() - 1;
                if (size < 0) {
                    size = 0;
                }
                rv.smoothScrollToPosition(size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null context is ignored; the dialog's button only dismisses it and does not retry.
     */
    public void showLoadErrorDialog(Context c) {
        if (c == null) {
            return;
        }
        SweetAlertDialog pDialog = new SweetAlertDialog(c, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("初始化失败")
                .setContentText("请确认网络畅通后重启应用再试")
                .setConfirmText("知道啦")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    protected void buildRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // autoRefresh shows the spinner and fires the listener, so the first load happens when the
        // screen opens, without a pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Exceptions are swallowed so that a failure to hide the keyboard does not stop the list from
     * being cleared.
     */
    public void reConfigList() {
        try {
            KeyboardUtils.hideSoftInput(getActivity());
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String NEWS_MAX_ID_KEY = "news_max_id_key";
    /**
     * Prefix that marks HTML content; it is stripped before the content is rendered and before it
     * is copied into the input box.
     */
    final String newsHaed = "[web_news]";

    //判断是否有最新消息
    public static boolean hasLatestNews(ArrayList<FeedBackBean> list) {
        boolean isLatest = false;
        if (list != null && !list.isEmpty()) {
            try {
                String newsMaxID = ACacheUtils.getCacheValue(NEWS_MAX_ID_KEY);
                newsMaxID = StringUtils.isNullStr(newsMaxID) ? "0" : newsMaxID;
                int maxID = Integer.parseInt(newsMaxID);
                int curID = FeedBackBean.getMaxID(list);
                isLatest = curID > maxID;
                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "hasLatestNews....(curID/cacheID:" + curID + "/" + maxID + "-" + isLatest + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isLatest;
    }

    //用缓存记录最新已读ID
    public static void cacheLatesNews(ArrayList<FeedBackBean> list) {
        if (list != null && !list.isEmpty()) {
            try {
                int maxID = FeedBackBean.getMaxID(list);
                ACacheUtils.setCacheValue(NEWS_MAX_ID_KEY, maxID + "");

                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "cacheLatesNews...." + maxID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //用缓存记录最新已读ID
    public static void cacheLatesNews(FeedBackBean bean) {
        if (bean != null) {
            try {
                String newsMaxID = ACacheUtils.getCacheValue(NEWS_MAX_ID_KEY);
                newsMaxID = StringUtils.isNullStr(newsMaxID) ? "0" : newsMaxID;
                int maxID = Integer.parseInt(newsMaxID);
                int curID = bean.getID();
                maxID = Math.max(curID, maxID);

                ACacheUtils.setCacheValue(NEWS_MAX_ID_KEY, maxID + "");

                if (Spu.isSucK(TAG)) {
                    LogUtils.dTag(TAG, "cacheLatesNews...." + maxID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An inner class, so it can use etContent, newsHaed and the activity as its context while
     * binding each FeedBackBean to the item layout.
     */
    public class FeedbackV2Adapter extends BaseItemDraggableAdapter<FeedBackBean, BaseViewHolder> {

        public FeedbackV2Adapter(int layoutResId, List<FeedBackBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FeedBackBean item) {
            ImageView imgUser = (ImageView) baseViewHolder.getView(R.id.img_user), imgKF = (ImageView) baseViewHolder.getView(R.id.img_kf);
            TextView tvContent = (TextView) baseViewHolder.getView(R.id.tvContent);
            // The bubble's maximum width is the screen width minus 106dp; e.g. 1080px at density 3
            // gives 1080 − 318 = 762px.
            tvContent.setMaxWidth(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(FeedbackUIV2.this.getActivity(), 106.0F));
            String type = item.getType();
            // The developer type gets the support avatar and a white bubble; every other type,
            // null included, gets the user avatar and a green bubble.
            if (FeedbackUI.SenderType.developer.name().equals(type)) {//开发者
                imgKF.setVisibility(View.VISIBLE);
                imgUser.setVisibility(View.GONE);
                tvContent.setBackgroundResource(R.drawable.xmta_fb_news_white);
            } else {
                imgKF.setVisibility(View.GONE);
                imgUser.setVisibility(View.VISIBLE);
                tvContent.setBackgroundResource(R.drawable.xmta_fb_news_green);
            }

            String content = item.getContent();
            // With empty content, the recycled holder keeps the visibility and long-click
            // listeners from the item it last showed.
            if (StringUtils.noNullStr(content)) {
                AgentWebView webView = (AgentWebView) baseViewHolder.getView(R.id.agent_webview);
                if (content.startsWith(newsHaed)) {
                    webView.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    // replace removes every occurrence of the prefix, not just the leading one.
                    String s = content.replace(newsHaed, "");
                    if (StringUtils.noNullStr(s)) {
                        // Adds an inline style to every img tag so that images shrink to the web
                        // view's width.
                        s = s.replace("<img", "<img style=\"max-width:100%;height:auto\"");
                        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        webView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                WebView mWebView = (WebView) v;
                                WebView.HitTestResult result = mWebView.getHitTestResult();
                                // Only a long press on an image opens the save dialog; returning
                                // false otherwise leaves the long press unhandled. For image hits,
                                // getExtra holds the image URL.
                                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                                    new SweetAlertDialog(FeedbackUIV2.this.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                            .setTitleText("保存图片")
                                            .setContentText("亲，您确定要保存本张图片至相册目录？")
                                            .setCancelText("取消")
                                            .setConfirmText("确定保存")
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    String imgUrl = result.getExtra();
                                                    ImgUtil.donwloadImg(FeedbackUIV2.this.getActivity(), imgUrl);
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                    return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        // A prefix with nothing after it shows a toast, and the web view stays
                        // visible but empty.
                        BaseUtils.popMyToast(FeedbackUIV2.this.getActivity(), "加载失败，请检查网络后重试！");
                    }
                } else {
                    webView.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    // Plain text path: a long press asks for confirmation and then copies the full
                    // content to the clipboard.
                    tvContent.setText(item.getContent());
                    tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            new SweetAlertDialog(FeedbackUIV2.this.getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("复制")
                                    .setContentText("亲，您确定要复制本条消息？")
                                    .setCancelText("取消")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            BaseUtils.openCopy(FeedbackUIV2.this.getActivity(), item.getContent(), false);
                                            BaseUtils.popMyToast(FeedbackUIV2.this.getActivity(), "消息复制成功");
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();

                            return true;
                        }
                    });
                }

                // A long press on either avatar puts this message, with the prefix removed, into
                // the input box, replacing what was there.
                String copyContent = content.replace(newsHaed, "");
                imgKF.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        etContent.setText(copyContent);
                        return true;
                    }
                });


                imgUser.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        etContent.setText(copyContent);
                        return true;
                    }
                });
            }
        }
    }

}
