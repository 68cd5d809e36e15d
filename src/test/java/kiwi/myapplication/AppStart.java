/*
 * Helpers that drive the app under Robolectric as a device would. launch resolves the launcher
 * activity through the package manager, then alternates between run, which advances the main
 * looper in 20 ms steps and draws the window, and follow, which builds whichever activity was last
 * asked to start. Other tests reuse launch, run, follow and install, while start adds texts to
 * dump the visible text and writes the final window as a PNG.
 */
package kiwi.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.RemoteConfigTest;

/**
 * Starts the stand-in server (stubs/standin), then the app as a launcher does, follows the
 * activities it starts until home shows, prints the showing activity and its texts and saves a
 * screenshot to target/start.png.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Launches the MAIN/LAUNCHER activity and runs the app for the given time. */
    public static Activity launch(Duration time) {
        // setPackage limits resolution to this app, and the first match is taken; if the app has
        // no launcher activity, get(0) throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // The resolved class is set on the intent so that activityClass can load it and the
        // activity receives the intent a launcher would send.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity showing = Robolectric.buildActivity(activityClass(main), main).setup().get();
        // Time advances in 100 ms slices, checking for a newly started activity after each, e.g. 5
        // s gives 50 slices; whatever activity is showing at the end is returned.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            showing = follow(run(showing, Duration.ofMillis(100)));
        }
        return showing;
    }

    /** Runs the main looper for the given time, drawing a frame every 20 ms as a screen would. */
    public static Activity run(Activity activity, Duration time) {
        View decor = activity.getWindow().getDecorView();
        // Width and height are clamped to at least 1 because createBitmap rejects a zero size,
        // which a decor view reports before layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()),
                Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (long ms = 0; ms < time.toMillis(); ms += 20) {
            // Each step first runs the looper tasks due within 20 ms and then draws, so animations
            // and draw-time work progress as on a screen; a time that is not a multiple of 20
            // rounds up, e.g. 2900 ms runs 145 steps and 0 runs none.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        return activity;
    }

    /** Starts the activity that the given one asked for, if any, as Android would. */
    public static Activity follow(Activity from) {
        // Starts made through the application context queue on the application's shadow, and
        // starts made by an activity queue on that activity's shadow; the application is checked
        // first, and at most one intent is consumed per call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // With nothing started, the same activity comes back, so callers can call this in a loop.
        return next == null ? from : Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /** Installs an app with this label, ApplicationInfo flags and requested permissions. */
    public static PackageInfo install(String pkg, String label, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Registers the package only with Robolectric's package manager; no broadcast is sent
        // here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit component, which every intent passed here has from setClassName or
            // from its starter.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends each shown TextView's text on its own line, indented by two spaces, walking children
     * depth first in layout order.
     */
    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        RemoteConfigTest.startStandIn();
        Activity home = launch(Duration.ofSeconds(5));
        View decor = home.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("Showing: " + home.getClass().getName() + "\n");
        texts(decor, out);
        System.out.print(out);
        // Uses the decor's laid-out size unclamped, unlike run, so the window must have been laid
        // out by the end of launch.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // Quality is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
