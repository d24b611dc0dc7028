/*
 * Builds MainActivity through its full start-up, runs one second of main-looper time, then draws
 * the window's decor view into a bitmap and saves it as a PNG. The output path comes from the
 * screenshot system property, defaulting to target/screenshot.png. The class-level Config fixes
 * the screen size and density, so every run draws at the same pixel size.
 */
package com.rg.nomadvpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches MainActivity under Robolectric and writes target/screenshot.png. Run: mvn test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launchAndScreenshot() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Runs one second of posted work and delayed callbacks so start-up and first
            // animations settle before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = controller.get().getWindow().getDecorView();
            // At xxhdpi one dp is 3 px, so a decor spanning the full 411dp width gives a bitmap
            // 1233 px wide.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
            try (OutputStream os = new FileOutputStream(out)) {
                // compress returns false when encoding fails, and the assert turns that into a
                // failed test instead of a silently empty file.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
            }
            System.out.println("Launcher: wrote " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
