/*
 * Fragment base that inflates its layout once, keeps the root view across view re-creation, and
 * calls onLazyLoad a single time once the view exists and the fragment is visible. onCreateView
 * and setUserVisibleHint share isFirstLoad: whichever first sees both conditions met runs the load
 * and clears the flag. It also offers a blocking loading dialog that is released in onDestroy.
 */
package com.valsavia.xmb_ae.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hb.dialog.dialog.LoadingDialog;
import com.normedex.sdk.ui.BaseFragmentV4;

public abstract class LazyLoadFragment extends BaseFragmentV4 {

    /**
     * True only between inflation and the first onLazyLoad; it starts false, so a visibility hint
     * arriving before onCreateView does nothing.
     */
    private boolean isFirstLoad;// 是否第一次加载
    private LoadingDialog mLoadingDialog;
    /**
     * Root view kept after the first inflation and returned again whenever the fragment's view is
     * re-created.
     */
    private View mView;

    protected abstract void initView(View v);

    private int res;

    public LazyLoadFragment(int res){
        this.res=res;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // before reuse; the layout is not re-inflated and initView is not called again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // Inflated without a parent, so MATCH_PARENT params are set explicitly to fill the
        // container.
        mView = inflater.inflate(res, null, false);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(mView);
        // 准备就绪(加载布局)
        isFirstLoad = true;
        // 正在显示, 第一个页面创建后由于fragment没有调用setUserVisibleHint方法, 所以页面显示(用户可见)状态直接加载数据
        if (getUserVisibleHint()) {
            // For a page the ViewPager creates off-screen, getUserVisibleHint is false here, so
            // the load waits until setUserVisibleHint(true) arrives when the user swipes to it.
            onLazyLoad();
            isFirstLoad = false;
        }
        return mView;
    }

    /**
     * 如果是与ViewPager一起使用, fragment的生命周期会有些许不同:
     * 当打开新页面并且显示对用户可见时: setUserVisibleHint()--->onCreateView()--->onActivityCreated()--->onStart()
     * 当从A页面(第二个页面)切换到B页面(第一个页面)时: B:setUserVisibleHint()--->A:setUserVisibleHint()
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 准备就绪,没有加载过并且用户可见
        if (isFirstLoad && isVisibleToUser) {
            // Clearing the flag right after loading stops later visibility changes from loading
            // again.
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    /**
     * Empty by default; override to fetch data the first time the page becomes visible.
     */
    protected void onLazyLoad(){

    }

    /**
     * Creates the dialog once and reuses it; it cannot be closed by back or an outside touch, only
     * by dismissLoading or onDestroy.
     */
    protected void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    protected void dismissLoading() {
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // activity销毁,防止dialog引起泄漏
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
