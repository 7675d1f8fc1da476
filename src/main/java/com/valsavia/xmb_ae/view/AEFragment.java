/*
 * Builds the template-group tabs: each group in the list becomes a tab holding an AEDetailFragment
 * that loads that group's URL. Loading starts in the constructor, before any view exists. initTab
 * is called both from onCreateView and after data arrives; it returns early until both the list
 * and the views are present, so whichever comes last builds the tabs. The group list is cached
 * under "ae_list"; the first check reads it through getAppCacheObject, and a failed request reads
 * it through getCacheObject.
 */
package com.valsavia.xmb_ae.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseFragmentV4;
import com.normedex.sdk.utils.ACacheUtils;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.bean.HomeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AEFragment extends BaseFragmentV4 {

    //top
    private TabLayout mTablayout;
    private ViewPager mViewPager;
    private ArrayList<HomeType> mList;
    /**
     * Becomes true only once initTab has built the tabs.
     */
    private boolean isInitTabSuc;

    public boolean isInitTabSuc() {
        return isInitTabSuc;
    }

    public AEFragment() {
        // The request starts at construction, so data can arrive before onCreateView.
        doRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ae, container, false);
        mTablayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);
        // Covers data that arrived first; if it has not, initTab returns and runs again once the
        // list arrives.
        initTab();
        return view;
    }

    public void doRequest() {
        ArrayList<HomeType> cacheObject = (ArrayList<HomeType>) ACacheUtils.getAppCacheObject("ae_list");
        // A non-empty cached list skips the network entirely.
        if (cacheObject != null && cacheObject.size() > 0) {
            mList = cacheObject;
            CrashApp.mainThread(new Runnable() {
                @Override
                public void run() {
                    initTab();
                }
            });
            return;
        }
        XMBOkHttp.doGet(Utils.getApp().getString(R.string.ae_config_url), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //cache
                ArrayList<HomeType> cacheObject = (ArrayList<HomeType>) ACacheUtils.getCacheObject("ae_list");
                // On failure, a cached list still builds the tabs; otherwise only an error toast
                // is shown.
                if (cacheObject != null && cacheObject.size() > 0) {
                    mList = cacheObject;
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            initTab();
                        }
                    });
                } else {
                    ToastUtils.showShort("请求出错");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response == null || response.body() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    mList = gson.fromJson(response.body().string(), new TypeToken<ArrayList<HomeType>>() {
                    }.getType());
                    // An empty result is not cached and builds no tabs.
                    if (mList == null || mList.size() == 0) {
                        ToastUtils.showShort("暂无数据");
                        return;
                    }
                    ACacheUtils.setCacheObject("ae_list", mList, 1800);
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            initTab();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("请求出错");
                }
            }
        });

    }

    /**
     * init tab
     */
    private void initTab() {
        // Both guards let initTab be called early and repeatedly; only a call that has both the
        // list and the views does the work.
        if (mList == null || mList.size() == 0) {
            return;
        }

        if (mTablayout == null || mViewPager == null) {
            return;
        }
        // Keeps every group page alive; for example, 5 groups give a limit of 5.
        mViewPager.setOffscreenPageLimit(mList.size());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Clears listeners before setup so repeated initTab calls do not stack color listeners.
        mTablayout.clearOnTabSelectedListeners();
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTxtColor(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switchTxtColor(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Gives every tab an item_header view, because switchTxtColor looks up tv_header in the
        // custom view.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(adapter.getTabView(i));
        }
        // The listener added above did not see the initial selection, so the first tab is colored
        // here.
        switchTxtColor(mTablayout.getTabAt(0), true);
        isInitTabSuc = true;
    }

    /**
     * Colors the tab's header text by its selection state.
     */
    private void switchTxtColor(TabLayout.Tab tab, boolean isSelector) {
        // Tabs without a custom view are left uncolored.
        if (tab == null) return;
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView tvHeader = customView.findViewById(R.id.tv_header);
        ColorStateList defColorStateList = getResources().getColorStateList(R.color.black);
        tvHeader.setTextColor(isSelector ? getResources().getColorStateList(R.color.colorPrimary) : defColorStateList);
    }

    private class TabFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Keeps one fragment per position so getItem returns the same instance each time; each
         * initTab call creates a new adapter and therefore a new map.
         */
        private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

        TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes position is within the list whenever the list is non-empty.
            return mList == null || mList.size() == 0 ? "" : mList.get(position).getGroup_name();
        }

        private Fragment createFragment(int position) {
            if (mList == null || mList.size() == 0) {
                // Returns null when there is no data or the group entry is null.
                return null;
            }
            HomeType homeData = mList.get(position);
            if (homeData == null) {
                return null;
            }
            Fragment fragment = mFragmentHashMap.get(position);
            if (fragment == null) {
                fragment = new AEDetailFragment();
                Bundle bundle = new Bundle();
                // "url" is the argument AEDetailFragment reads in initView; null names and URLs
                // become "".
                bundle.putString("name", TextUtils.isEmpty(homeData.getGroup_name()) ? "" : homeData.getGroup_name());
                bundle.putString("url", !TextUtils.isEmpty(homeData.getGroup_url()) ? homeData.getGroup_url() : "");
                fragment.setArguments(bundle);
                mFragmentHashMap.put(position, fragment);
            }
            return fragment;
        }

        View getTabView(int position) {
            // Inflated without a parent; the tab adopts the view through setCustomView.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_header, null);
            TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
            if (mList == null || mList.size() == 0) {
                return v;
            }

            tvHeader.setText(mList.get(position).getGroup_name());
            return v;
        }
    }
}
