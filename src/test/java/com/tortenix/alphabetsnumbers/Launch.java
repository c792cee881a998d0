/*
 * Starts the app the way the launcher would and renders its first screen to a file. start asks the
 * package manager for the launch intent and loads the named activity class by name. It then takes
 * that activity through setup and runs the main loop once, so callbacks posted during start-up,
 * such as ad initialisation, have run. firstScreen draws the decor view at its laid-out size into
 * a bitmap and writes it as a PNG.
 */
package com.tortenix.alphabetsnumbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the activity that the manifest names for MAIN/LAUNCHER,
 * as Android does, and saves its first screen to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** The launcher activity, started and resumed, with its first main-loop turns run. */
    public static Activity start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The package manager gives the MAIN/LAUNCHER intent declared in the manifest. Without
        // such an entry this is null and the next line fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the main-loop tasks posted during setup before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstScreen() throws Exception {
        View root = start().getWindow().getDecorView();
        // Uses the decor view's size after setup, so the bitmap matches the laid-out window. A
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and the absolute form is printed
        // below.
        File png = new File("target/first-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen saved to " + png);
    }
}
