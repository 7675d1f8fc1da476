/*
 * Decides whether the code runs in the application's main process by finding the current process
 * name and comparing it with the process name in the application info. On SDK 28 and up the name
 * comes from ProcessNames. Below that, it first tries ActivityThread.currentProcessName by
 * reflection; if that throws or gives a non-string, it searches the running app processes for the
 * current pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class ProcessUtils {
    public static final String TAG = Logger.tagFor("ProcessUtils");

    public static final boolean isCurrentProcess(Context context, ProcessInfo processInfo) {
        // Fails fast with NullPointerException on a null argument.
        context.getClass();
        processInfo.getClass();
        String processName = null;
        // The labeled block lets a successful reflection result skip the process-list fallback.
        lookup: {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = ProcessNames.currentProcessName();
            } else {
                try {
                    // Loads the class without initializing it, using this app's class loader.
                    Class cls = Class.forName("android.app.ActivityThread", false, ProcessHost.class.getClassLoader());
                    Method method = cls.getDeclaredMethod("currentProcessName", null);
                    method.setAccessible(true);
                    // The method is static, so the receiver is null. A null result throws at the
                    // getClass call below, and the catch logs it and moves on to the fallback.
                    Object objCurrentProc = method.invoke(null, null);

                    objCurrentProc.getClass();
                    if (objCurrentProc instanceof String) {
                        processName = (String)objCurrentProc;
                        break lookup;
                    }
                } catch (Throwable ex) {
                    Logger.get().error(TAG, "Unable to check ActivityThread for processName", ex);
                }
                int pid = android.os.Process.myPid();
                Object systemService = context.getSystemService("activity");
                systemService.getClass();
                // getRunningAppProcesses can return null, in which case processName stays null.
                Iterable processes = ((ActivityManager)systemService).getRunningAppProcesses();
                if (processes != null) {
                    Iterator iterator = processes.iterator();
                    Object match;
                    // Scans for the entry whose pid matches; if none does, match ends as null and
                    // the name stays unresolved.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (((ActivityManager.RunningAppProcessInfo) match).pid != pid);
                    ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) match;
                    if (info != null) {
                        processName = info.processName;
                    }
                }
            }
        }
        return Objects2.equalsNullable(processName, context.getApplicationInfo().processName);
    }
}
