/*
 * Runs a loading dialog with a spinner, a hint text, a percentage label and an optional
 * "current/total" counter, and touching outside it does not cancel it. showProgress must come
 * first: it stores the total in mCount, resets the labels, attaches a new Circle spinner drawable
 * and shows the dialog. The setProgress variants then update the labels while work runs, and stop
 * halts the spinner animation before dismissing.
 */
package com.valsavia.xmb_ae.dialog;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;
import com.valsavia.xmb_ae.R;

public class LoadingDialog extends BaseDialog{
    private SpinKitView mSpinKitView;
    private TextView mTvHint;
    private TextView mTvProgress;
    /**
     * Total item count from the last showProgress call, used as the denominator of the counter
     * label.
     */
    private int mCount;
    private TextView mTvTotal;

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
    }
    @Override
    protected void initView(View view) {
        dialog.setCanceledOnTouchOutside(false);
        mTvHint = view.findViewById(R.id.tv_hint);
        mTvProgress = view.findViewById(R.id.tv_progress);
        mTvTotal = view.findViewById(R.id.tv_total);
        mSpinKitView = view.findViewById(R.id.spin_kit);
    }
    public void showProgress(Boolean showProgress, String message) {
        // Passes a total of 1, which hides the counter label.
        this.showProgress(showProgress, 1 , message);
    }
    public void showProgress(Boolean showProgress, int xmbTotal,  String message) {
        mCount = xmbTotal;
        if( showProgress ){
            mTvProgress.setVisibility(View.VISIBLE);
            mTvProgress.setText("0%");//初始化显示进度，防止出现缺位
        }else {
            mTvProgress.setVisibility(View.GONE);
        }
        if( null != mTvHint ){
            mTvHint.setText(message);
        }
        // The counter starts at the first item: with xmbTotal 5 it reads "1/5"; a total of 1 or
        // less hides it.
        if( mCount > 1 ){
            mTvTotal.setText(1+"/"+mCount);
            mTvTotal.setVisibility(View.VISIBLE);
        }else {
            mTvTotal.setVisibility(View.GONE);
        }
        Circle doubleBounce = new Circle(); //旋转
        // A new Circle drawable is attached on every call, replacing whatever the view held
        // before.
        mSpinKitView.setIndeterminateDrawable(doubleBounce);//进度条开启
        show();

    }
    public void stop(){
        Drawable doubleBounce = mSpinKitView.getIndeterminateDrawable();
        // Only an Animatable drawable can be stopped; any other drawable is left as is and the
        // dialog is still dismissed.
        if (doubleBounce instanceof Animatable) ((Animatable) doubleBounce).stop();//关闭
        dismiss();
    }
    public void setHint(String hint){
        if( null != mTvHint ){
            mTvHint.setText(hint);
        }
    }
    public void setProgress(String progress){
        if( null != mTvProgress ){
            mTvProgress.setText(progress);
        }
    }
    public void setProgress(String progress, int xmbCurrent){
        if( null != mTvProgress ){
            mTvProgress.setText(progress);
        }
        // Uses the total from the last showProgress call, e.g. xmbCurrent 3 with mCount 5 gives
        // "3/5"; unlike the percentage label, this view is not null-checked.
        mTvTotal.setText( xmbCurrent + "/" + mCount);
    }

    public void setProgress(int iProgress, String progress){
        if( null != mTvProgress ){
            mTvProgress.setText(progress);
        }
        // A progress value of 0 hides the percentage label instead of showing its text; any other
        // value shows it.
        if( 0 == iProgress ){
            mTvProgress.setVisibility(View.GONE);
        }else {
            mTvProgress.setVisibility(View.VISIBLE);
        }
    }

}
