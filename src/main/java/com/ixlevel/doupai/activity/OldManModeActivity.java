/*
 * Toggles an app-wide elder mode through APPMode, where mode 1 means on and any other value counts
 * as off. The button label names the action that is available. After switching, a dialog offers to
 * restart, since the new mode only takes effect after a restart.
 */
package com.ixlevel.doupai.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixlevel.doupai.MainActivity;
import com.ixlevel.doupai.R;
import com.ixlevel.util.APPMode;
import com.normedex.sdk.ui.BaseAppCompatActivity;

public class OldManModeActivity extends BaseAppCompatActivity implements View.OnClickListener {


    Button btn_change_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_man_mode);
        setDisplayHomeAsUpEnabled(true);

        btn_change_mode = (Button) findViewById(R.id.btn_change_mode);
        btn_change_mode.setOnClickListener(this);

        // Any value other than 1 collapses to 0, so the label is either "turn on" or "turn off".
        int mode = APPMode.getCurrentMode() == 1 ? 1 : 0;
        btn_change_mode.setText(mode == 0 ? "开启长辈模式" : "关闭长辈模式");
    }

    @Override
    public void onClick(View v) {
        int currentMode = APPMode.getCurrentMode();
        // Example: a current mode of 1 gives 0, while 0 or any other value gives 1.
        int targetMode = currentMode == 1 ? 0 : 1;
        APPMode.setMode(targetMode);

        new AlertDialog.Builder(this)
                .setMessage("模式切换成功，重启APP生效!")
                .setNegativeButton("暂不重启", null)
                .setPositiveButton("重启APP生效", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reStartApp();
                    }
                }).show();
    }

    /**
     * Starts MainActivity in a new task and then kills this process, so the app comes back in a
     * fresh process that reads the new mode on launch.
     */
    public void reStartApp() {
        // 取得启动Intent
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // 关闭正在执行的进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
