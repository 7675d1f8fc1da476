/*
 * Gates an activity's content on storage and media permissions. onCreate adds a tagged fragment
 * and then, for launcher starts, checks the permission set chosen for the running Android version.
 * The first missing permission sends the launch intent on to a permission request activity and
 * finishes this one. Otherwise, including on every non-launcher start, setupContent runs with the
 * saved state.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torvino.permissions.PermissionsRequestActivity;

/**
 * Base activity that asks for the media read permissions before its content is set up.
 */
public abstract class PermissionGateActivity extends AppCompatActivity {

    /**
     * Called at the end of onCreate only when no permission redirect happened, so subclasses build
     * their UI here rather than in onCreate.
     */
    public abstract void setupContent(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            // Only on a fresh start: after recreation the fragment manager restores the fragment
            // added earlier, so adding it again would duplicate it.
            if (savedInstanceState == null) {
                Fragment fragment = new DialogQueueFragment();

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(0, fragment, "VidTrim.FragmentState")
                        .commit();
            }

            Intent intent = getIntent();
            // One subclass, named by its fully qualified class name, is exempt from the check.
            if (Intent.ACTION_MAIN.equals(intent.getAction()) && !"com.torvino.VidTrim.VideoChooser".equals(getClass().getName())) {
                String[] permissions;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                    };
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                } else {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                // Permissions are only checked below Android 13.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    for (String perm : permissions) {
                        if (MediaUiUtils.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                            Intent permIntent = new Intent();
                            permIntent.setClass(this, PermissionsRequestActivity.class);
                            permIntent.setAction(intent.getAction());
                            permIntent.setDataAndType(intent.getData(), intent.getType());
                            // The redirect carries the original action, data, type and extras,
                            // plus this package, this class name and the permission list.
                            permIntent.putExtras(intent);
                            permIntent.putExtra("package", getPackageName());
                            permIntent.putExtra("className", getClass().getName());
                            permIntent.putExtra("perms", permissions);

                            startActivity(permIntent);

                            finish();
                            return;
                        }
                    }
                }
            }
        }

        setupContent(savedInstanceState);
    }
}
