/*
 * Hosts four bottom-navigation tabs, each paired with a fragment, and swaps fragments in one
 * container by hiding and showing them instead of replacing them. Each fragment is added lazily
 * under the tag "page"+index. On the first switch, any fragments the manager already holds under
 * those tags are picked up and hidden. In mode 1, getResources raises the font scale and every tab
 * uses the same drawable. A "select_tab" extra on a new intent switches tabs, and selecting the
 * AEFragment tab asks it to request again if its tabs did not initialise.
 */
package com.ixlevel.doupai;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevel.doupai.fragment.AboutFragment;
import com.ixlevel.doupai.fragment.IndexFragment;
import com.ixlevel.doupai.fragment.MyVideoFragment;
import com.ixlevel.util.APPMode;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.aid.BNItem;
import com.valsavia.xmb_ae.utils.PayUtils;
import com.valsavia.xmb_ae.view.AEFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAppCompatActivity {

    @BindView(R.id.frag_container)
    FrameLayout fragContainer;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * The list order sets the tab positions, which index contentPages and the "page"+i tags.
     */
    List<BNItem> miAry;
    /**
     * Kept parallel to miAry; a slot stays null until its fragment is added or found by tag.
     */
    Fragment[] contentPages;
    /**
     * Stays null until the first changeFrag, and that null value triggers the tag-recovery path.
     */
    private Fragment curPage;


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Runs on every getResources call and updates the shared configuration in place, only in
        // mode 1.
        if (APPMode.getCurrentMode()==1) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1.5f;//设置默认字体大小为默认字体的1.5倍
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }

        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The -1 default means an intent without the extra leaves the current tab unchanged.
        int tabIndex = intent.getIntExtra("select_tab", -1);
        if (tabIndex != -1)
            selectTab(tabIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayUtils.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        hideActionBar();
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        boolean isSimpleMod = APPMode.getCurrentMode()==1;
        miAry = new ArrayList<>();
        // In mode 1, all four tabs use img_toumin instead of their own icons.
        miAry.add(new BNItem(isSimpleMod ?R.drawable.img_toumin:R.drawable.tab_index, "首页", new IndexFragment()));
        miAry.add(new BNItem(isSimpleMod ?R.drawable.img_toumin:R.drawable.tab_ae, "创作", new AEFragment()));
        miAry.add(new BNItem(isSimpleMod ?R.drawable.img_toumin:R.drawable.tab_lib, "作品", new MyVideoFragment()));
        miAry.add(new BNItem(isSimpleMod ?R.drawable.img_toumin:R.drawable.tab_about, "我的", new AboutFragment()));
        for (BNItem bnItem : miAry) {
            bottomNavigationBar.addItem(new BottomNavigationItem(bnItem.id, bnItem.title));
        }
        // Sized after miAry is filled so each tab position has a slot.
        contentPages = new Fragment[miAry.size()];
        // Called after every addItem so the bar builds with all four tabs.
        bottomNavigationBar.initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // changeFrag runs first so that curPage already holds the newly selected fragment
                // for the instanceof check.
                changeFrag(position);
                setTitle(miAry.get(position).title);
                if (curPage instanceof AEFragment) {
                    checkIsTabInitSucces((AEFragment) curPage);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        // Selecting through the bar lets the tab listener show the first fragment and set the
        // title.
        selectTab(0);
    }


    public void selectTab(int pos) {
        bottomNavigationBar.selectTab(pos);
    }

    private void changeFrag(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (curPage != null) {
            transaction.hide(curPage);
        } else {
            // Runs only when no page is current yet. It reuses fragments the manager kept under
            // "page"+i, for example after recreation, and hides them so they are not added twice.
            for (int i = 0; i < contentPages.length; i++) {
                contentPages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
                if (contentPages[i] != null) transaction.hide(contentPages[i]);
            }
        }
        // Example: the first selection of tab 2 finds slot 2 empty and adds miAry's fragment with
        // tag "page2"; later selections only show it.
        if (contentPages[page] == null) {
            contentPages[page] = miAry.get(page).fragment;
            transaction.add(R.id.frag_container, contentPages[page], "page" + page);
        } else {
            transaction.show(contentPages[page]);
        }
        curPage = contentPages[page];
        // Allows the switch to go through even after the state has been saved, accepting that the
        // change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }


    private void checkIsTabInitSucces(AEFragment aeFragment) {

        // Requests only when the fragment reports that its tabs failed to initialise.
        if (!aeFragment.isInitTabSuc()) {
            aeFragment.doRequest();
        }

    }

}
