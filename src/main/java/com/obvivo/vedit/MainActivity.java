package com.obvivo.vedit;

import android.app.ui.FeedbackService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.vy.XSEUtils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.aid.BNItem;
import com.x1.vrd.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAppCompatActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.frag_container)
    FrameLayout fragContainer;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    List<BNItem> miAry;

    Fragment[] contentPages;
    @Override

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tab=intent.getIntExtra("select_tab",-1);
        if(-1!=tab){
            selectTab(tab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        hideActionBar();
        miAry = new ArrayList<>();
        miAry.add(new BNItem(R.drawable.tab_index, XSEUtils.decode("H0zdEOYBerJQrJ40aROfrPZdop8Wg%3D%3D"),
                new IndexFragment()));
        miAry.add(new BNItem(R.drawable.tab_lib,  XSEUtils.decode("v6LO9unRQG6iVfSoMTVP1eiVHXXgA%3D%3D"),
                new MyVideoFragment()));
        miAry.add(new BNItem(R.drawable.tab_about, XSEUtils.decode("rjBNk71H7q3UNdNelUQHJdlAs%2BEag%3D%3D"),
                new AboutFragment()));
        for (BNItem item : miAry) {
            bottomNavigationBar.addItem(new BottomNavigationItem(item.id, item.title));
        }
        contentPages = new Fragment[miAry.size()];
        bottomNavigationBar.initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                changeFrag(position);
                setTitle(miAry.get(position).title);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        selectTab(0);

        LogUtils.dTag(TAG, TAG+ XSEUtils.decode("kpdCJ24ovHYuzR7CdiqAXqBlDV%2B%2BwSJI1dkn7XMr%2B976hHqfVw%3D"));
        FeedbackService.addNotification();
    }

    public void selectTab(int id) {
        bottomNavigationBar.selectTab(id);
    }

    private Fragment prePage ;
    private void changeFrag(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (prePage != null) {
            transaction.hide(prePage);
        } else {
            for (int i = 0; i < contentPages.length; i++) {
                contentPages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
                if (contentPages[i] != null) transaction.hide(contentPages[i]);
            }
        }

        if (contentPages[id] == null) {
            contentPages[id] = miAry.get(id).fragment;
            transaction.add(R.id.frag_container, contentPages[id], "page" + id);
        } else {
            transaction.show(contentPages[id]);
        }
        prePage = contentPages[id];
        transaction.commitAllowingStateLoss();
    }
}
