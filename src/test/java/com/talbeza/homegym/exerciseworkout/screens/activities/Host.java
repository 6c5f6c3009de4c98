/*
 * Shared Robolectric helpers for the screen tests. setUp must run before a workout screen is
 * built, because its player and speech engine read what setUp registers. idle advances the paused
 * main looper, and next takes the intent the last screen started and builds that screen from it.
 * tapRow clicks a row that is already laid out.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

/**
 * What the host gives the app under Robolectric: the clip's media info, the speech language, a
 * clock to run, and the next screen started.
 */
final class Host {
    static final int CLIP_MS = 1000;

    static void setUp() {
        // Every media source reports a CLIP_MS-long clip with no preparation delay, so idling
        // CLIP_MS + 100 passes the clip's end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen can be taken
     * only once.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return home;
    }

    static void tapRow(Activity activity, int listId, int row) {
        RecyclerView list = activity.findViewById(listId);
        // Only rows laid out on screen have a holder. Any other position gives null here, and the
        // click then throws.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }
}
