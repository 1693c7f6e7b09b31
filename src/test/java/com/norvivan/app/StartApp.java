package com.norvivan.app;

import com.norvivan.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the server replacement, then the app from SplashActivity on to the
 * main screen, each screen it reaches saved as a PNG under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("Splash screen: " + screenshot(startSplash().get(), "1-splash").getAbsolutePath());
        MainActivity main = startApp();
        // The main screen's replies and the images they name land on the main looper a moment later.
        long settled = System.currentTimeMillis() + 3000;
        // The wait goes by the clock, not by checking for the replies, so a reply arriving after
        // three seconds is missing from 2-main.png.
        waitUntil(() -> System.currentTimeMillis() > settled);
        System.out.println("Main screen: " + screenshot(main, "2-main").getAbsolutePath());
    }
}
