/*
 * Runs one manual launch of the app under Robolectric with native graphics, steered by the
 * START_LOG, START_PORT, START_PHONE and START_NAME environment variables. start() keeps a fixed
 * order: logging first, then the stub server and the host setting, then the optional sign-in, and
 * only then the activity. That way MainActivity finds the server and any saved sign-in already in
 * place when it starts. print() walks a view tree depth first and serves both the activity's
 * window and the window of each shown dialog.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.logging.AppLog;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import server.StubServer;

/**
 * The start (not a test, it asserts nothing): `bash build/start.sh` runs it. It starts the stub server, points the
 * app's host setting at it, lets Robolectric create App and launch MainActivity from the manifest, prints what the
 * first screen shows and saves a screenshot to target/start/first-screen.png. With START_PHONE set, the app first signs
 * in with that phone number (as a saved sign-in), so MainActivity starts on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Only the exact value true turns logging on. It routes Robolectric's shadow log and the
        // app's AppLog output to standard output.
        if ("true".equals(System.getenv("START_LOG"))) {
            ShadowLog.stream = System.out;
            AppLog.plant(new AppLog.LogTree2() {
                @Override
                public void log(int priority, String tag, String message, Throwable t) {
                    System.out.println("AppLog " + priority + " " + message + (t == null ? "" : " " + android.util.Log.getStackTraceString(t)));
                }
            });
        }
        // An unset START_PORT gives 0, and a non-numeric one throws NumberFormatException. The
        // port that is printed and passed to pointAt is the one start returns, not the requested
        // one.
        int port = StubServer.start(Integer.parseInt(System.getenv().getOrDefault("START_PORT", "0")));
        System.out.println("stub server on 127.0.0.1:" + port);
        AppTestSupport.pointAt(RuntimeEnvironment.getApplication(), port);
        String phone = System.getenv("START_PHONE");
        // An empty START_PHONE counts as unset, so the app starts without a saved sign-in.
        if (phone != null && !phone.isEmpty()) {
            // A saved sign-in, as a user who signed in before has one: the app's own sign-in against the stub server.
            AppTestSupport.signIn(phone, System.getenv().getOrDefault("START_NAME", "Аня"));
            System.out.println("signed in as " + phone);
        }
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are attached before the loop below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first screen comes after the app's own background loads: let them answer.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        MainActivity activity = controller.get();
        System.out.println("fragments: " + activity.getSupportFragmentManager().getFragments());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A dialog has its own window, so the walk of the activity's decor view above does not
            // reach it. A DialogFragment whose dialog is null is skipped.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                System.out.println("dialog " + fragment.getClass().getSimpleName() + ":");
                print(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), "  ");
            }
        }
        // Bitmap.createBitmap throws for a zero width or height, which a view that was never laid
        // out would have, hence the floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/start when it
        // is missing.
        File file = new File("target/start/first-screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        AppTestSupport.reset();
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        // The order of checks matters because EditText and CompoundButton are both TextViews. A
        // clickable EditText therefore prints as input, and a CompoundButton prints as control
        // even when it is not clickable.
        if (view instanceof EditText) {
            System.out.println(indent + "input " + name + " hint=\"" + ((EditText) view).getHint() + "\" text=\"" + ((EditText) view).getText() + "\"");
        } else if (view instanceof CompoundButton || (view instanceof TextView && view.isClickable())) {
            System.out.println(indent + "control " + name + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && view.isClickable()) {
            System.out.println(indent + "control " + name + " (image)");
        }
        // A group prints no line of its own; its children follow, two spaces deeper.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
