/*
 * Lists the templates of one group, taken from the "url" argument and shown through AEDelegate.
 * The first lazy load uses the cached list when one exists. Pull-to-refresh always goes to the
 * network, and a network failure falls back to the cache. Each successful non-empty response is
 * cached under a key derived from the URL, and every UI update is posted through
 * CrashApp.mainThread.
 */
package com.valsavia.xmb_ae.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.LazyLoadFragment;
import com.valsavia.xmb_ae.bean.AEBean;
import com.valsavia.xmb_ae.delegate.AEDelegate;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 分组详情 ：分组数据列表
 */
public class AEDetailFragment extends LazyLoadFragment {

    private ArrayList<AEBean> mList;
    private AEDelegate mAeDelegate;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String mUrl;

    public AEDetailFragment() {
        super(R.layout.fragment_ae_detail);
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        // 每次进来都是通过网络加载
        mAeDelegate = new AEDelegate(this, view);
        // Pull-to-refresh calls doRequest(true), which skips the cache check.
        mAeDelegate.addRefreshLisenter(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRequest(true);
            }
        });
        if (getArguments() != null) {
            // doRequest reads mUrl; without arguments it stays null and no request is made.
            mUrl = getArguments().getString("url");
        }
    }

    @Override
    protected void onLazyLoad() {
        doRequest(false);
    }

    public String getCacheKey(){
        String key = AEDetailFragment.class.getSimpleName();
        // Gives each group its own cache entry; for example, a URL whose hashCode is 42 gives
        // "AEDetailFragment_key:42", and no URL gives "AEDetailFragment".
        if(StringUtils.noNullStr(mUrl)){
            key = "AEDetailFragment_key:"+mUrl.hashCode();
        }
        return key;
    }

    /**
     * load data
     */
    private void doRequest(boolean refresh) {
        ArrayList<AEBean> cacheObject = (ArrayList<AEBean>) ACacheUtils.getCacheObject(getCacheKey());
        // A non-empty cached list ends a normal load with no network call; an empty one counts as
        // missing.
        if (!refresh && cacheObject != null && cacheObject.size() > 0) {
            mList = cacheObject;
            CrashApp.mainThread(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    mAeDelegate.clearData();
                    mAeDelegate.addData(mList);
                }
            });
            return;
        }

        // showLoading has not been called yet, so only the refresh spinner needs stopping.
        if (TextUtils.isEmpty(mUrl)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        showLoading();
        // The callback may run off the main thread, so all view work below is posted through
        // CrashApp.mainThread.
        XMBOkHttp.doGet(mUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //cache
                ArrayList<AEBean> cacheObject = (ArrayList<AEBean>) ACacheUtils.getCacheObject(getCacheKey());
                // Also applies on refresh: a failed request shows the cached list instead of an
                // error.
                if (cacheObject != null && cacheObject.size() > 0) {
                    mList = cacheObject;
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            mAeDelegate.clearData();
                            mAeDelegate.addData(mList);
                        }
                    });
                } else {
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                    ToastUtils.showShort("请求出错");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Loading UI is dismissed first, whatever the outcome.
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                    if (response == null || response.body() == null) {
                        // With no body the list shown on screen is left unchanged.
                        return;
                    }
                    Gson gson = new Gson();
                    // Expects a JSON array of AEBean; a parse error goes to the catch below and
                    // leaves the list shown on screen unchanged.
                    mList = gson.fromJson(response.body().string(), new TypeToken<ArrayList<AEBean>>() {
                    }.getType());
                    // An empty result is neither cached nor shown, so the previous list stays on
                    // screen.
                    if (mList == null || mList.size() == 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    // Only non-empty results are cached, with 1800 passed as the cache lifetime.
                    ACacheUtils.setCacheObject(getCacheKey(),mList,1800);
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            mAeDelegate.clearData();
                            mAeDelegate.addData(mList);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
