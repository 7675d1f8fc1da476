package android.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseFragment;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.OpenMarket;

public class AboutFg extends BaseFragment implements View.OnClickListener{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the layout detached, so inflate returns the inflated layout itself
        // rather than container, and that layout is what onCreateView must return.
        View v = (inflater.inflate(R.layout.xmta_about_ui, container, false));
        show(v);
        return v;
    }
    protected void show(View v){
        TextView tvVersion = (TextView) v.findViewById(R.id.tvVersion);
        // The version name gets a "V" prefix, so a version name of 1.2.0 is shown as V1.2.0.
        tvVersion.setText("V" + AppUtils.getVersionName(getActivity()));


        try {
            TextView tvCopyright = (TextView) v.findViewById(R.id.tvCopyright);
            String info = BaseUtils.getRightInfo(getActivity());
            // A null, empty or whitespace-only result keeps the default text instead of blanking
            // the label.
            if(info!=null&&!"".equals(info.trim())){

                tvCopyright.setText(info);
            }
        }catch (Exception e){e.printStackTrace();}

        View more_update = v.findViewById(R.id.more_update);
        View more_feedback = v.findViewById(R.id.more_feedback);
        View more_rating_good = v.findViewById(R.id.more_rating_good);
        View more_feedback2 = v.findViewById(R.id.more_feedback2);
        View more_user_method = v.findViewById(R.id.more_user_method);


        // All five rows share one listener, so onClick has to tell them apart by getId.
        more_update.setOnClickListener(this);
        more_feedback.setOnClickListener(this);
        more_rating_good.setOnClickListener(this);
        more_feedback2.setOnClickListener(this);
        more_user_method.setOnClickListener(this);

        // Returning true consumes the long press. Returning false outside debug mode leaves the
        // press unhandled, so releasing it still delivers an ordinary click to onClick.
        more_update.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(BaseUtils.getIsDebug(getActivity())){
                    AppUtils.popAddNilAppsDlg(getActivity());
                    return true;
                }
                return false;
            }
        });
        more_feedback.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(BaseUtils.getIsDebug(getActivity())){
                    BaseUtils.popAppInfoDlg(getActivity());
                    return true;
                }
                return false;
            }
        });
        more_rating_good.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Activity activity = getActivity();
                // Both conditions must hold: no good rating recorded and debug mode on. The target
                // screen is opened by its class-name string.
                if(!BaseUtils.hasGoodRate(activity)&&BaseUtils.getIsDebug(activity)){
                    BaseUtils.gotoActivity(activity,"nilframe.app.all.ui.TopMainUI");
                    return true;
                }
                return false;
            }
        });
        more_feedback2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Activity activity = getActivity();
                if(!BaseUtils.hasGoodRate(activity)&&BaseUtils.getIsDebug(activity)){
                    BaseUtils.gotoActivity(activity,"com.normedex.crash.utils.DefaultCrashUI");
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Ids are tested in turn and each matching branch returns at once. Both feedback rows lead
        // to the same feedback screen.
        if(v.getId()==R.id.more_rating_good) {
            OpenMarket.go(getActivity());
            return;
        }
        if(v.getId()==R.id.more_update) {
            BaseUtils.checkUpdate(getActivity());
            return;
        }
        if(v.getId()==R.id.more_feedback||v.getId()==R.id.more_feedback2) {
            BaseUtils.gotoFeedbackUI(getActivity());
            return;
        }
    }
}
