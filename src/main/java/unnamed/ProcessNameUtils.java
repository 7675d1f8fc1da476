/*
 * Decides whether the current process is the app's main process by comparing its name with the
 * application's declared processName. On API 28 and above, the name comes from ProcessNames. Below
 * that, the code first tries ActivityThread.currentProcessName through reflection. If that call
 * fails or yields no String, it searches the running app processes for this pid. If no name is
 * found, null is what gets compared.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessNameUtils {

    public static final boolean isMainProcess(final Context context, final WorkConfiguration configuration) {
        context.getClass();
        configuration.getClass();
        String processName;
        lookup:
        {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = ProcessNames.currentProcessName();
            } else {
                processName = null;
                try {
                    // Any reflection failure, such as a missing method or a denied access, is
                    // logged and falls through to the process list instead of propagating.
                    Method currentProcessName = Class.forName("android.app.ActivityThread", false,
                            PublicationRecords.class.getClassLoader()).getDeclaredMethod("currentProcessName", (Class<?>[]) null);
                    currentProcessName.setAccessible(true);
                    Object result = currentProcessName.invoke(null, (Object[]) null);
                    // On a null result, getClass throws NullPointerException, which the catch
                    // below handles, so a null name also falls back to the list search.
                    result.getClass();
                    if (result instanceof String) {
                        processName = (String) result;
                        // Leaving the labelled block skips the list search once the reflected name
                        // is a String.
                        break lookup;
                    }
                } catch (Throwable e) {
                    Logging.get().error(ProcessNameUtils.TAG, "Unable to check ActivityThread for processName", e);
                }

                // Fall back to finding this process among the running app processes.
                int pid = android.os.Process.myPid();
                Object service = context.getSystemService("activity");
                service.getClass();
                List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) service).getRunningAppProcesses();
                // getRunningAppProcesses may return null, in which case processName stays null.
                if (processes != null) {
                    ActivityManager.RunningAppProcessInfo match = null;
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == pid) {
                            match = info;
                            break;
                        }
                    }

                    // When no entry has this pid, processName stays null going into the
                    // comparison.
                    if (match != null) {
                        processName = match.processName;
                    }
                }
            }
        }

        // Returns true when the found name matches the process the application was declared to run
        // in.
        return ObjectUtils.equal(processName, context.getApplicationInfo().processName);
    }

    public static final String TAG;

    static {
        // TAG is derived once, at class load, from the "ProcessUtils" label.
        String tag = Logging.tagFor("ProcessUtils");
        TAG = tag;
    }
}
