/*
 * The older generation's permission request (com.torvino.permissions.PermissionsRequestActivity)
 * that PermissionsChecker opens: the current generation's class of that name
 * (com/torvino/permissions/PermissionsRequestActivity.java, a Compose screen) stays out of the build,
 * and this file lies here, apart from it, because the two share the name.
 */
package com.torvino.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the permissions of the extra "perms". On the answer it starts the screen that sent it
 * (extras "package" and "className", with that screen's action, data and extras) again, marked
 * "fromPermissionsChecker" so that the screen's check doesn't send it back here.
 */
public class PermissionsRequestActivity extends Activity {
    private static final int REQUEST_CODE = 16061;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("perms"), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent old = getIntent();
        Intent intent = new Intent();
        intent.setClassName(old.getStringExtra("package"), old.getStringExtra("className"));
        intent.setAction(old.getAction());
        intent.setDataAndType(old.getData(), old.getType());
        intent.putExtras(old);
        intent.putExtra("fromPermissionsChecker", true);
        startActivity(intent);
        finish();
    }
}
