/*
 * Runs the app the way the launcher would under Robolectric and prints what it shows. It starts
 * BackendStub, resolves the package's launch intent to an activity class and builds that activity.
 * It then follows up to three activities that each screen starts on its own, dumping each decor
 * view tree to stdout. settle gives each screen about two seconds of real time, between
 * main-looper idles, for background requests. main lets the class run outside a test runner and
 * turns the result into an exit code.
 */
package com.torderel.saturn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/**
 * "Starts the program": the backend stand-in, then the manifest's Application and its LAUNCHER
 * activity under Robolectric; it follows the screens the app opens on its own (splash, then guide
 * or login or home) and prints each one's view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        BackendStub.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's LAUNCHER activity. Its class is loaded by name
        // because it is only known at run time.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        settle();
        System.out.println("application=" + app.getClass().getName() + " activity=" + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "");
        // At most three hops, so a chain of screens that keeps starting activities still ends. The
        // loop stops early when nothing more was started or the intent has no explicit component.
        for (int hop = 0; hop < 3; hop++) {
            // Reads the application-wide queue of started activities, so it catches starts from
            // any of the built screens.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            a = Robolectric.buildActivity(nextClass, next).setup().get();
            settle();
            System.out.println("next activity=" + a.getClass().getName());
            dump(a.getWindow().getDecorView(), "");
        }
    }

    /** Lets the main looper and the app's background requests finish (bounded). */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idle plus 100 ms of sleep come to about 2 s. The final idle runs
        // whatever was posted during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View v, String indent) {
        // Buttons and EditTexts are TextView subclasses, so their text is printed too.
        String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        // Recurses depth first, adding two spaces of indent per level.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        // runClasses prints nothing by itself, so each failure's trace is printed here.
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        // Robolectric leaves a non-daemon "SDK 35 Main Thread": without exit the JVM never ends.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
