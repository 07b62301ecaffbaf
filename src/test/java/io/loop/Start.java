/*
 * Walks the app's startup as the launcher would: it builds each activity from the intents that are
 * started in turn, idles the main looper so background answers land, and keeps the last activity
 * that did not finish. It then prints that window's texts and saves its rendering as a PNG.
 */
package io.loop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does, against the server at -Dloop.api.url, follows the
 * activities it starts, prints the texts on the screen and writes target/screen.png. Not a test:
 * run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent begins the chain; each next intent is whatever the previous activity
        // started, read from the application's shadow.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            System.out.println("Started " + intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // Thirty rounds of a 100 ms sleep plus an idle give about three seconds for work
            // posted from background threads to run.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Activities that finish themselves during startup are passed over, so shown ends as
            // the last one still open.
            if (!activity.isFinishing()) shown = activity;
        }
        View root = shown.getWindow().getDecorView();
        AppHarness.texts(root).forEach(System.out::println);
        // NATIVE graphics mode makes drawing onto this bitmap produce real pixels; the bitmap
        // matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window of " + shown.getClass().getName() + " written to target/screen.png");
    }
}
