/*
 * Launch screen that shows the app version and a rights notice, then routes onward: to the main UI
 * if the privacy policy has been agreed to, otherwise to AgreementUI. BaseUtils.popPrivateDlgGg
 * decides whether a dialog comes first; next runs either at once or from that dialog's sure
 * callback.
 */
package android.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

public class LaunchUI extends BaseAppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.launch_ui);
        hideActionBar();
        try {
            // A failure to read the version is caught so the launch still proceeds.
            String versionInfo = "V" + AppUtils.getVersionName(this);
            ((TextView) findViewById(R.id.tvVersionInfo)).setText(versionInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //显示权利声明
        try {
            // The text goes into tvRightInfo; a null or blank value leaves the layout's own text.
            TextView tvLeftInfo = (TextView) findViewById(R.id.tvRightInfo);
            String leftInfo = BaseUtils.getRightInfo(getActivity());
            if (null != leftInfo && !"".equals(leftInfo.trim())) {
                tvLeftInfo.setText(leftInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A false return means no dialog was shown, so next runs at once; a true return leaves
        // next to the dialog's sure callback.
        if (!BaseUtils.popPrivateDlgGg(this, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                next();
            }
        })) {
            next();
        }
    }

    public void next() {
        boolean hasAgreePP = AppUtils.hasAgreePrivacyPolicy();
        if (hasAgreePP) {
            BaseUtils.gotoMainUI(this);
        } else {
            // The delay argument is 0 when AdSwitchUtils.Sws.Launch.flag is set and 500 when it is
            // not.
            BaseUtils.gotoActivity(this, AgreementUI.class.getName(), AdSwitchUtils.Sws.Launch.flag ? 0L : 500L);
        }
    }
}
