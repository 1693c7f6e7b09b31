package com.norvivan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Runs the app as its host does: the server replacement on the port the build gives
 * (norvivan.port, the port of ApiUrls' BASE_URL), and the app's activities under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        // The port must match the one in ApiUrls' BASE_URL, or the app's requests go elsewhere;
        // without the norvivan.port property, both use 8080.
        server = new ApiServer().start(Integer.getInteger("norvivan.port", 8080));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where Volley delivers, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition that already holds
        // passes even when the 20 seconds are up.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Robolectric runs nothing posted to the main looper until it is idled, so Volley's
            // responses arrive only here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A short pause gives the server and Volley's network threads time to answer
                // between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the splash screen and returns it once its start-up requests are answered. */
    public static ActivityController<SplashActivity> startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen is done when it closes, offers a retry, or has asked to start the next
        // screen.
        waitUntil(() -> splash.get().isFinishing() || splash.get().retryButton.getVisibility() == View.VISIBLE
                || shadowOf(splash.get()).peekNextStartedActivity() != null);
        return splash;
    }

    /** Starts the app from its splash screen and goes on to the main screen, as a user does. */
    public static MainActivity startApp() {
        ActivityController<SplashActivity> splash = startSplash();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash screen did not go on to the main screen: " + next);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // With an always-true condition, this idles the looper once, running what the main
        // screen's setup posted.
        waitUntil(() -> true);
        return main;
    }

    /** Starts the activity an intent that the app sent names, as the system would. */
    public static <T extends Activity> T follow(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the activity's window into target/screens/name.png and returns that file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // This is a fixed phone-sized window, the same 1080 by 1920 that texts() in HomeListsTest
        // lays out.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
