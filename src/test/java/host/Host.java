package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The host: boots a program's Application and one activity under Robolectric, drives it if asked,
 * prints the texts on the screen and writes a PNG of the window. Started by the README's commands:
 * -Dhost.app=Application class, -Dhost.activity=activity class, -Dhost.extras=k=v,k=v (string extras),
 * -Dhost.steps=click:Text;id:name;back;wait:ms (run in order; a started activity becomes the screen),
 * -Dhost.png=file (default target/host.png), -Dhost.server=folder (starts the local stand-in of the
 * maker's servers on that folder and points the app at it).
 */
@RunWith(Host.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError { super(c); }

        @Override
        @SuppressWarnings("unchecked")
        protected Config buildGlobalConfig() {
            try {
                String app = System.getProperty("host.app", "android.app.Application");
                return new Config.Builder().setApplication((Class<? extends Application>) Class.forName(app)).build();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private Activity screen;

    @Test
    public void run() throws Exception {
        if (System.getProperty("host.server") != null) {
            com.valsavia.mta.server.XmbServer.start(new java.io.File(System.getProperty("host.server"))).connect();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(System.getProperty("host.activity")));
        for (String kv : System.getProperty("host.extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        screen = start(intent);
        for (String step : System.getProperty("host.steps", "").split(";")) {
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("type:")) { ((TextView) top().findViewById(screen.getResources().getIdentifier(arg.substring(0, arg.indexOf('=')), "id", screen.getPackageName()))).setText(arg.substring(arg.indexOf('=') + 1)); continue; }
            if (step.startsWith("click:")) click(find(top(), arg));
            else if (step.startsWith("id:")) click(top().findViewById(screen.getResources().getIdentifier(arg, "id", screen.getPackageName())));
            else if (step.equals("back")) screen.onBackPressed();
            else if (step.startsWith("wait:")) { Thread.sleep(Long.parseLong(arg)); idle(); }
            follow();
        }
        System.out.println("== screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        print(top());
        png(System.getProperty("host.png", "target/host.png"));
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    /** A started activity becomes the screen. */
    private void follow() throws ClassNotFoundException {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(screen).getNextStartedActivity();
        if (next != null && next.getComponent() != null) screen = start(next);
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private View top() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void click(View v) {
        if (v == null) throw new IllegalStateException("no such view on the screen");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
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
