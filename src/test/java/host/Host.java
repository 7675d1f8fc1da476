package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.VideoView;
import com.android.providers.media.MediaProvider;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host: boots a program's Application and one activity under Robolectric, drives it if asked,
 * prints the texts on the screen and writes a PNG of the window. Started by the README's commands:
 * -Dhost.app=Application class, -Dhost.activity=activity class, -Dhost.extras=k=v,k=v (string extras),
 * -Dhost.steps=click:Text;id:name;type:name=text;back;wait:ms;grant (run in order; a started activity becomes the screen;
 * click takes the clickable view with the text if there is one, else the first; type:=text fills the first text field,
 * e.g. a dialog's only one; grant allows the permissions the manifest asks for),
 * -Dhost.png=file (default target/host.png), -Dhost.server=folder (starts the local stand-in of the
 * maker's servers on that folder and points the app at it).
 * The device: -Dhost.grant=permission,... grants permissions; -Dhost.media=file,... puts files in the Movies folder
 * of the device's external storage (file@folder: in that folder of it) and its media store (stubs/com/android/providers/media); the native library folder is
 * java.library.path; its storage has 2 GB free and the external one is mounted; started services run; the player knows each file's duration, a
 * video view that is given a file gets prepared with its size, and a texture view gets its surface, as on a device.
 * More steps: menu:id_name (options menu item), longclick:Text, result:file (answers the screen's last
 * startActivityForResult with that file), drag:id_name:x1,x2 (a touch moved across the view, in fractions of its width),
 * scroll:id_name:position (a list scrolled to that item).
 */
@RunWith(Host.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            // the global config is handed in as the injector's GlobalConfigProvider (buildGlobalConfig is not consulted)
            super(c, defaultInjector().bind(GlobalConfigProvider.class, Runner::hostConfig).build());
        }

        @SuppressWarnings("unchecked")
        private static Config hostConfig() {
            try {
                String app = System.getProperty("host.app", "android.app.Application");
                return new Config.Builder().setApplication((Class<? extends Application>) Class.forName(app)).build();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private Activity screen;
    /** The screen that started the current one for a result, and its intent. */
    private Activity caller;
    /** The screens under the current one, the latest last. */
    private final java.util.ArrayDeque<Activity> under = new java.util.ArrayDeque<>();
    private Intent callerIntent;
    /** An activity for a result that no screen of the build answers (a chooser): the next result: step answers it. */
    private ShadowActivity.IntentForResult asked;

    @Test
    public void run() throws Exception {
        if (System.getProperty("host.server") != null) {
            com.valsavia.mta.server.XmbServer.start(new java.io.File(System.getProperty("host.server"))).connect();
        }
        Application app = RuntimeEnvironment.getApplication();
        String grant = System.getProperty("host.grant", "");
        if (!grant.isEmpty()) shadowOf(app).grantPermissions(grant.split(","));
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
        device();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String f : System.getProperty("host.media", "").split(",")) {
            if (f.isEmpty()) continue;
            File dir = new File(Environment.getExternalStorageDirectory(), f.contains("@") ? f.substring(f.indexOf('@') + 1) : Environment.DIRECTORY_MOVIES);
            f = f.contains("@") ? f.substring(0, f.indexOf('@')) : f;
            File dst = new File(dir, new File(f).getName());
            dst.getParentFile().mkdirs();
            Files.copy(new File(f).toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaStore.scanFile(app.getContentResolver(), dst);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(System.getProperty("host.activity")));
        for (String kv : System.getProperty("host.extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        screen = start(intent);
        for (String step : System.getProperty("host.steps", "").split(";")) {
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("type:")) { ((TextView) (arg.startsWith("=") ? find(top(), null, false) : top().findViewById(screen.getResources().getIdentifier(arg.substring(0, arg.indexOf('=')), "id", screen.getPackageName())))).setText(arg.substring(arg.indexOf('=') + 1)); continue; }
            if (step.startsWith("click:")) click(find(top(), arg));
            else if (step.startsWith("longclick:")) longClick(find(top(), arg));
            else if (step.startsWith("menu:")) shadowOf(screen).clickMenuItem(id(arg));
            else if (step.startsWith("result:")) answer(arg);
            else if (step.startsWith("drag:")) drag(top().findViewById(id(arg.substring(0, arg.indexOf(':')))), arg.substring(arg.indexOf(':') + 1).split(","));
            else if (step.startsWith("id:")) click(top().findViewById(id(arg)));
            else if (step.startsWith("scroll:")) scroll(top().findViewById(id(arg.substring(0, arg.indexOf(':')))), Integer.parseInt(arg.substring(arg.indexOf(':') + 1)));
            else if (step.equals("back")) screen.onBackPressed();
            else if (step.equals("grant")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested());
            else if (step.startsWith("wait:")) { Thread.sleep(Long.parseLong(arg)); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(arg))); }
            follow();
        }
        System.out.println("== screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        print(top());
        png(System.getProperty("host.png", "target/host.png"));
    }

    /** What a device has that Robolectric leaves out: the manifest's content providers. */
    @SuppressWarnings("unchecked")
    private static void device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    /** The permissions the manifest asks for (step grant: the user allows them). */
    private static String[] requested() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        prepareVideos(a.getWindow().getDecorView());
        idle();
        return a;
    }

    private int id(String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    /** Picture width, height and duration (ms) of a media file, as ffprobe reads them (0 for what it lacks). */
    private static int[] probe(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=width,height:format=duration",
                "-of", "default=noprint_wrappers=1", path).start();
        int[] r = new int[3];
        for (String line : new String(p.getInputStream().readAllBytes()).trim().split("\\s+")) {
            String[] kv = line.split("=", 2);
            if (kv.length < 2 || kv[1].equals("N/A")) continue;
            if (kv[0].equals("width") && r[0] == 0) r[0] = Integer.parseInt(kv[1]);
            else if (kv[0].equals("height") && r[1] == 0) r[1] = Integer.parseInt(kv[1]);
            else if (kv[0].equals("duration")) r[2] = (int) Math.round(Double.parseDouble(kv[1]) * 1000);
        }
        return r;
    }

    /** The device's player knows each file's duration. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        if (path == null || !new File(path).isFile()) throw new IllegalArgumentException("no such file: " + path);
        try {
            return new ShadowMediaPlayer.MediaInfo(probe(path)[2], 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's player and window: a video view given a file is prepared with the file's duration and picture
     * size; a texture view gets its surface.
     */
    private static void prepareVideos(View v) throws Exception {
        if (v instanceof VideoView) {
            ShadowVideoView sv = shadowOf((VideoView) v);
            String path = sv.getVideoPath();
            if (path != null && sv.getOnPreparedListener() != null) {
                int[] info = probe(path);
                MediaPlayer mp = new MediaPlayer();
                mp.setDataSource(path);
                mp.prepare();
                ReflectionHelpers.setField(shadowOf(mp), "videoWidth", info[0]);
                ReflectionHelpers.setField(shadowOf(mp), "videoHeight", info[1]);
                sv.setDuration(info[2]);
                sv.getOnPreparedListener().onPrepared(mp);
            }
        }
        if (v instanceof TextureView && !((TextureView) v).isAvailable() && ((TextureView) v).getSurfaceTextureListener() != null) {
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), v.getWidth(), v.getHeight());
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) prepareVideos(((ViewGroup) v).getChildAt(i));
    }

    /**
     * Started services run; a started activity becomes the screen; one started for a result gives it back to its caller when it finishes;
     * a screen that finishes shows the one under it; a singleTask screen already under the current one gets the intent (singleTask()).
     */
    private void follow() throws Exception {
        idle();
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> c = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
            Robolectric.buildService(c, s).create().startCommand(0, 1);
        }
        idle();
        Activity top = screen;
        if (screen.isFinishing() && caller != null) {
            Activity done = screen;
            screen = caller;
            caller = null;
            shadowOf(screen).receiveResult(callerIntent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            idle();
        }
        while (screen.isFinishing() && !under.isEmpty()) screen = under.pollLast();
        // the screen under stopped while covered, as on a device, which ends a scene transition it began (its window lays out again)
        if (screen != top) ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(screen, "mActivityTransitionState"), "onStop", ReflectionHelpers.ClassParameter.from(Activity.class, screen));
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (forResult != null) next = forResult.intent;
        if (forResult != null && next.getComponent() == null) asked = forResult;
        if (next != null && next.getComponent() != null && singleTask(next)) return;
        if (next != null && next.getComponent() != null) {
            if (forResult != null && forResult.requestCode >= 0) {
                caller = screen;
                callerIntent = next;
            }
            try {
                Activity started = start(next);
                under.add(screen);
                screen = started;
            } catch (ClassNotFoundException e) {
                System.out.println("== started " + next.getComponent().getClassName() + ", which is not in the build");
            }
        }
    }

    /** A singleTask screen already on the stack gets the intent (onNewIntent), and the screens above it finish. */
    private boolean singleTask(Intent next) throws Exception {
        Activity task = null;
        for (Activity a : under) if (!a.isFinishing() && a.getClass().getName().equals(next.getComponent().getClassName())) task = a;
        if (!screen.isFinishing() && screen.getClass().getName().equals(next.getComponent().getClassName())) task = screen;
        if (task == null || RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        for (; screen != task; screen = under.pollLast()) screen.finish();
        ReflectionHelpers.callInstanceMethod(screen, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, next));
        idle();
        return true;
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private View top() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    /** The view with that text that is itself clickable (a dialog's button, not its title), else the first with it. */
    private static View find(View v, String text) {
        View f = find(v, text, true);
        return f != null ? f : find(v, text, false);
    }

    /** The first view with that text (text null: the first text field), clickable if asked. */
    private static View find(View v, String text, boolean clickable) {
        if (v instanceof TextView && (text == null ? v instanceof android.widget.EditText : text.contentEquals(((TextView) v).getText()))
                && (!clickable || v.isClickable())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, clickable);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void click(View v) {
        if (v == null) throw new IllegalStateException("no such view on the screen");
        for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int pos = list.getPositionForView(item);
                list.performItemClick(item, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static void longClick(View v) {
        if (v == null) throw new IllegalStateException("no such view on the screen");
        for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) item.getParent();
                int pos = list.getPositionForView(item);
                list.getOnItemLongClickListener().onItemLongClick(list, item, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
    }

    private void answer(String file) {
        if (asked == null) asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file))));
        asked = null;
    }

    /** A list scrolled until its item at that position shows (a list view, or a recycler view of either support library). */
    private static void scroll(View list, int position) throws Exception {
        if (list instanceof AbsListView) ((AbsListView) list).setSelection(position);
        else list.getClass().getMethod("scrollToPosition", int.class).invoke(list, position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static void drag(View v, String[] xs) {
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, Float.parseFloat(xs[0]) * v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, Float.parseFloat(xs[1]) * v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, Float.parseFloat(xs[1]) * v.getWidth(), y, 0));
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }

    private void png(String file) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        root.draw(c);
        View top = top();
        if (top != root) {
            c.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(c);
        }
        try (FileOutputStream o = new FileOutputStream(file)) { bm.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("== png: " + file);
    }
}
