/*
 * Each pass turns an intent into a built activity, idles the main looper and renders the decor
 * view to a PNG named by pass number and class. It then takes the activity's next started intent
 * as the following pass, ending on null.
 */
package com.lanrinor.brickbreaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: from the manifest's launcher
 * activity, then each activity that the last one started, letting the main looper's clock run two
 * seconds on each and writing what each screen shows to target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's media service knows the jingle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.startup1), new ShadowMediaPlayer.MediaInfo());
        File folder = new File("target/screens");
        folder.mkdirs();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // The class named by the intent's component is loaded and built with that same intent,
            // so the activity sees the extras it would get on a device.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("Reached " + activity.getLocalClassName());
            // Two seconds of main-looper time let delayed posts run before the screen is captured.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of
            // 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(folder, screen + "-" + activity.getLocalClassName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + file);
            // Returns null when the activity started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
