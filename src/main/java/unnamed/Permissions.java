/*
 * Manages the media-read permission flow for an activity: checking grants, launching the runtime
 * request, and falling back to the system app-details settings screen. The constructor wires
 * lazily created preferences, a result launcher with its callback, a saved-state provider under
 * "rationaleBeforeRequest" and an activity observer, each of which is given this instance.
 * requestMediaPermissions records whether a permission was already held and when the request
 * began, in fields those helpers can reach. Which permissions are checked and requested depends on
 * the Android SDK level.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvino.VidTrim.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class Permissions {
    public final AppCompatActivity activity;
    public final TimeSupplier resultHandler;
    /**
     * Set before each request launch to whether a media permission was already held.
     */
    public boolean rationaleShown;
    /**
     * Milliseconds since boot from elapsedRealtime, which wall-clock changes do not move, taken at
     * the latest request launch.
     */
    public long requestTimeMillis;
    public final LazyValue prefs;
    public final ResultLauncher launcher;

    public Permissions(AppCompatActivity activity, TimeSupplier timeSupplier) {
        this.activity = activity;
        this.resultHandler = timeSupplier;
        this.prefs = new LazyValue(new MultiCaseTask(this, (byte) 3));
        RequestContract requestContract = new RequestContract((byte) 1);
        this.launcher = activity.l(new ResultCallback(this, (byte) 28), requestContract);
        ((SavedStateStore) activity.D.C).registerProvider("rationaleBeforeRequest", new SavedStateSaver(this, (byte) 4));
        activity.A.a(new ActivityObserver(this, (byte) 0));
    }

    public final boolean hasMediaPermission() {
        int i = Build.VERSION.SDK_INT;
        // Only the first entry of the SDK-specific list is checked: READ_MEDIA_VIDEO on 33 and
        // above, READ_EXTERNAL_STORAGE below that.
        return MediaUiUtils.hasPermission(this.activity, (String) ArrayUtils.first(i >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"} : i >= 29 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}));
    }

    public final boolean isDialogBlocked() {
        // Any granted access clears the stored flag first, so this returns true only while nothing
        // is granted and the flag is set.
        if (PermissionUtils.getAccessLevel(this.activity) != AccessLevel.NONE || hasMediaPermission()) {
            ((SharedPreferences) this.prefs.getValue()).edit().remove("ui.chooser.access.dialog_blocked").apply();
        }
        return ((SharedPreferences) this.prefs.getValue()).getBoolean("ui.chooser.access.dialog_blocked", false);
    }

    public final void openAppSettings() {
        Context context = this.activity;
        try {
            // Opens the system details page for this package, where the user can grant permissions
            // by hand.
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
        } catch (ActivityNotFoundException e) {
            // Without a settings activity, the exception goes to the crash reporter's executor and
            // a long toast tells the user that permissions are required.
            CrashReportCore crashReportCore = CrashlyticsHolder.getInstance().core;
            Map map = Collections.EMPTY_MAP;
            ((TaskExecutor) crashReportCore.reporter.executor).submit(new ExceptionRecordTask(crashReportCore, e));
            Toast.makeText(context, Build.VERSION.SDK_INT >= 33 ? R.string.permissions_required_media : R.string.permissions_required, 1).show();
        }
    }

    public final void requestMediaPermissions() {
        // Blocked dialogs and FULL access both skip the request and go to settings instead.
        if (!isDialogBlocked() && PermissionUtils.getAccessLevel(this.activity) != AccessLevel.FULL) {
            this.rationaleShown = hasMediaPermission();
            this.requestTimeMillis = SystemClock.elapsedRealtime();
            int i = Build.VERSION.SDK_INT;
            String[] strArr;
            if (i >= 34) {
                String[] basePermissions = i >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"} : i >= 29 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                int length = basePermissions.length;
                // On SDK 34 and above the base list is always the 33+ pair, extended to three
                // entries with READ_MEDIA_VISUAL_USER_SELECTED.
                Object[] extended = Arrays.copyOf(basePermissions, length + 1);
                extended[length] = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
                strArr = (String[]) extended;
            } else {
                strArr = i >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"} : i >= 29 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            }
            // The outcome reaches the ResultCallback registered in the constructor.
            this.launcher.launch(strArr, null);
            return;
        }
        openAppSettings();
    }
}
