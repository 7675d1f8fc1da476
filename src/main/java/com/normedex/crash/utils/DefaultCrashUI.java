/*
 * Shows a screen after a crash, configured entirely from extras that CustomOnCrash places in its
 * starting intent: the activity to restart, an event listener, whether error details are shown and
 * the image to display. The main button either restarts into the given activity or closes the app,
 * while the close button and Back both exit through BaseUtils.onExit. When details are enabled,
 * the full error text is reported to several channels as soon as the screen is created, and the
 * more-info button opens a dialog to share or copy it.
 */
package com.normedex.crash.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.umeng.umcrash.UMCrash;

/**
 * 异常界面
 */
public final class DefaultCrashUI extends BaseActivity
{
    private final static String TAG = DefaultCrashUI.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_nc_oncrash_ui);
        final Button restartButton = (Button) findViewById(R.id.nc_crash_restart_button);

        // Both values come from the intent, and a missing restart class switches the main button
        // from restarting to closing the application.
        final Class restartActivityClass = CustomOnCrash.getRestartActivityClassFromIntent(getIntent());
        final CustomOnCrash.EventListener eventListener = CustomOnCrash.getEventListenerFromIntent(getIntent());

        if (restartActivityClass != null)
        {
            restartButton.setText(R.string.nc_crash_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The restart intent targets the activity class carried in the extras, and the
                    // listener from the extras is passed along with it.
                    final Intent intent = new Intent(DefaultCrashUI.this, restartActivityClass);
                    CustomOnCrash.restartApplicationWithIntent(DefaultCrashUI.this, intent, eventListener);
                }
            });
        }
        else
        {
            // Without a restart class, the button keeps its layout text and closes the application
            // instead.
            restartButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CustomOnCrash.closeApplication(DefaultCrashUI.this, eventListener);
                }
            });
        }


        // Goes through onBackPressed, so the close button and the Back key share one exit path.
        findViewById(R.id.nc_crash_close_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        final Button moreInfoButton = (Button) findViewById(R.id.nc_crash_more_info_button);

        //If show details is false, hide the more-info button.
        if (CustomOnCrash.isShowErrorDetailsFromIntent(getIntent()))
        {
            // The report runs in onCreate, so each creation of this screen sends the same error
            // text again to the switch reporter, the event log, logcat and UMCrash.
            final String msg = CustomOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
                    AdSwitchUtils.reportError(this, "NiN异常日志：" + msg);
                    BaseUtils.reportEvent("Crash异常日志", msg);
                    LogUtils.eTag(TAG, msg);
                    UMCrash.generateCustomLog(msg, "Crash异常日志");
                    moreInfoButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The dialog's confirm action shares the error text, and its neutral
                            // action copies it.
                            MyTipDialog.popDialog(context,
                                    "异常日志详情：",
                                    msg,
                                    "分享",
                                    "复制",
                                    "关闭",
                                    new MyTipDialog.DialogMethod()
                                    {
                                        @Override
                                        public void sure()
                                        {
                                            BaseUtils.openShare(context, msg);
                                        }

                                        @Override
                                        public void neutral()
                                        {
                                            BaseUtils.openCopy(context, msg);
                                        }
                                    },
                                    12.0F);
                        }
                    });
            moreInfoButton.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    // Returning false outside debug builds leaves the long press unhandled, so it
                    // opens nothing.
                    if (BaseUtils.getIsDebug(DefaultCrashUI.this))
                    {
                        BaseUtils.popAppInfoDlg(DefaultCrashUI.this);
                        return true;
                    }
                    return false;
                }
            });
        }
        else
        {
            //Hide the button, if details aren't shown.
            moreInfoButton.setVisibility(View.GONE);
        }

        // The image id is taken from the extras and loaded directly, so it must name an existing
        // drawable.
        int defaultErrorActivityDrawableId = CustomOnCrash.getDefaultErrorActivityDrawableIdFromIntent(getIntent());
        ((ImageView) findViewById(R.id.nc_crash_image)).setImageDrawable(
                getResources().getDrawable(defaultErrorActivityDrawableId));


        // A long press on the app info line calls BaseUtils.showInnerLog, and the line's text
        // reads "name | Version x" built from the app name and version name.
        TextView tv_appInfo = (TextView) findViewById(R.id.tv_appInfo);
        tv_appInfo.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                BaseUtils.showInnerLog(getActivity());
                return true;
            }
        });
        tv_appInfo.setText(String.format("%s | Version %s",
                AppUtils.getAppName(getActivity()),
                AppUtils.getVersionName(getActivity()))
        );
    }

    /**
     * super is not called, so Back never just finishes this screen; it always goes through
     * BaseUtils.onExit, like the close button.
     */
    @Override
    public void onBackPressed()
    {
        BaseUtils.onExit(this);
    }
}
