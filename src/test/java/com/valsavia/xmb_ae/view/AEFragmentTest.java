package com.valsavia.xmb_ae.view;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valsavia.mta.server.XmbServer;
import com.valsavia.xmb_ae.AeTestSupport;
import com.valsavia.xmb_ae.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AEFragmentTest {
    private XmbServer server;

    @Before
    public void startServer() throws Exception {
        server = AeTestSupport.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoriesLoadIntoTabsAndTheFirstShowsItsTemplates() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AEFragment fragment = new AEFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor("the tabs", fragment::isInitTabSuc, 10000);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        String[] names = {"热门", "文字", "会员"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_header)).getText().toString());
        }
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("the first group's templates", () -> grid.getAdapter().getItemCount() == 3, 10000);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("生日快乐", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pullingToRefreshALoadedGroupStopsTheSpinner() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AEFragment fragment = new AEFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor("the tabs", fragment::isInitTabSuc, 10000);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("the first group's templates", () -> grid.getAdapter().getItemCount() == 3, 10000);

        // the user's pull: the layout shows the spinner and calls its listener
        SwipeRefreshLayout refresh = pager.getChildAt(0).findViewById(R.id.refreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the spinner to stop", () -> !refresh.isRefreshing(), 10000);
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
