/*
 * Shows a list of sound items loaded on a background thread and hands the one the user taps back
 * to the caller as the activity result. start opens the screen for a result code. initView sets up
 * the delegate's item click, empty view and pull-to-refresh, then calls initData once. Each
 * refresh calls initData again, and when the background load succeeds its list replaces the
 * delegate's data.
 */
package com.valsavia.xmb_ae.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;
import com.valsavia.xmb_ae.bean.VoiceEntity;
import com.valsavia.xmb_ae.delegate.MusicDelegate;
import com.valsavia.xmb_ae.helper.DataSourceHelper;

import java.util.ArrayList;

/**
 * 背景音选择界面
 */
public class MusicChooseActivity extends BaseActivity {
    /**
     * 数据展示层
     */
    private MusicDelegate mDelegate;

    public MusicChooseActivity() {
        super(R.layout.activity_music_choose);
    }


    /**
     * 入口
     */
    public static void start(Activity activity,int requestCode) {
        activity.startActivityForResult(new Intent(activity, MusicChooseActivity.class),requestCode);
    }

    @Override
    protected void initView() {
        mDelegate = new MusicDelegate(this);
        mDelegate.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoiceEntity data = (VoiceEntity) mDelegate.getData().get(position);
                // Items of type 0 cannot be chosen, so tapping one returns and leaves the screen
                // open. Any other type closes the activity with RESULT_OK and puts its voice bean
                // under the "data" extra.
                if(data.getItemType() == 0){
                    return;
                }
                //获取声音数据，通过Intent返回
                Intent intent = new Intent();
                intent.putExtra("data",data.getVoiceBean());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mDelegate.setEmptyView(getEmptyView("暂无已处理数据"));
        mDelegate.addRefreshLisenter(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    /**
     * 拉取数据
     */
    void initData() {
        if (mDelegate != null) {
            mDelegate.refresh();
        }
        // onSuccess clears the list before adding to it, so a repeated refresh replaces the rows
        // instead of appending a second copy. refreshEnd then stops the refresh indicator that
        // refresh() started.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<ArrayList>() {
            @Override
            public ArrayList doInBackground() throws Throwable {
                return DataSourceHelper.getInstance().getSoundsData(MusicChooseActivity.this);
            }

            @Override
            public void onSuccess(ArrayList result) {
                if (mDelegate != null) {
                    mDelegate.clearData();
                    mDelegate.addData(result);
                    mDelegate.refreshEnd();


                }
            }
        });
    }

}
