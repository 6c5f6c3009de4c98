/*
 * Launches IntroductionActivity under Robolectric with native graphics and advances the main
 * looper past the splash delay. It then builds whichever activity the splash started, using that
 * same intent. After letting the screen settle, it draws the decor view into a bitmap, saves it as
 * a PNG under target and prints the path.
 */
package com.talbeza.homegym.exerciseworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talbeza.homegym.exerciseworkout.screens.activities.IntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;

/**
 * Starts the app as its host does: the launcher activity under Robolectric, with the host's
 * media and speech set up. The splash hands over, and the screen it lands on is written to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host's clip player and speech engine: any clip plays for a second, in US English.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Without this, setLanguage(Locale.US) in onInit would find the language unavailable.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Activity splash = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // Two seconds of looper time exceeds the 1500 ms splash delay, so the posted start runs
        // and records the next intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Fifty 16 ms steps run about 0.8 s of main-looper time for layout and animations. Each
        // real 10 ms sleep gives work on other threads time to post its results.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen: " + png);
    }
}
