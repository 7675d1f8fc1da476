/*
 * Opens the screen for one editing function named by the "item" extra. Its pick action passes that
 * item to EditVideoFunctionDialog.startFunction. Storage permission is checked first; if it is
 * missing, it is requested, and the same call runs only after the user consents.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixlevel.doupai.R;
import com.ixlevel.view.EditVideoFunctionDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.AppUtils;
import com.valsavia.xmb_ae.utils.PermissionUtil;

public class PickVideoActivity extends BaseAppCompatActivity {

    private String item;

    public static void start(Activity activity, String item) {
        Intent intent = new Intent(activity, PickVideoActivity.class);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_pick_video);
        item = getIntent().getStringExtra("item");
    }

    public void onClickPick(View view) {
        // 权限检查
        if (!AppUtils.hasSDCardPermission(getActivity())) {
            // The early return below stops the function from starting before permission exists.
            // The listener makes the same startFunction call once the user grants it.
            PermissionUtil.requestPermission(this, PermissionUtil.writePermissionDescribe, PermissionUtil.writePermission,
                    new PermissionUtil.OnGrantedListenerRealize() {
                        @Override
                        public void onConsent() {
                            super.onConsent();
                            // Inside the anonymous listener, the outer activity and its item field
                            // have to be reached through PickVideoActivity.this.
                            EditVideoFunctionDialog.startFunction(PickVideoActivity.this.getActivity(), PickVideoActivity.this.item, null);
                        }
                    });
            return;
        }

        EditVideoFunctionDialog.startFunction(getActivity(), item, null);
    }
}
