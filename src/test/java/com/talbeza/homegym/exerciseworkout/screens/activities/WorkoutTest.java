/*
 * Robolectric tests for the workout screen, AllReadyActivity, built straight from an intent that
 * holds category 0's three exercises rather than reached through the detail screen. The tests step
 * through the exercises with next, previous, skip and onIndexSelected, and run the clip to its end
 * to hear its name spoken. They also open the rest view, the info overlay and the exit dialog, and
 * check how each one pauses, shuts down or resumes the media player and the speech engines.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.ads.PreferenceHelper;
import com.talbeza.homegym.exerciseworkout.model.WorkoutData;
import com.talbeza.homegym.exerciseworkout.views.partials.WaitingExerciseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private AllReadyActivity workout;
    /**
     * The screen's overlay slot, where the rest view and the info overlay are each added as child
     * 0 and removed when done.
     */
    private ViewGroup container;

    @Before
    public void startWorkoutOfFirstCategory() {
        // Host.setUp comes first, so the clip length and speech language are in place when the
        // activity starts its player.
        Host.setUp();
        MainActivity home = Host.home();
        Intent intent = new Intent(home, AllReadyActivity.class)
                .putExtra(AllReadyActivity.EXTRA_EXERCISES, WorkoutData.loadExercises(home, 0));
        workout = Robolectric.buildActivity(AllReadyActivity.class, intent).setup().get();
        container = workout.findViewById(R.id.frl_all_ready__container);
    }

    private String text(int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        workout.findViewById(id).performClick();
    }

    @Test
    public void firstExerciseShowsAndTheClipsEndSpeaksItsName() {
        assertEquals("Jumping Jacks", text(R.id.txv_all_ready__name));
        assertEquals("1 / 3", text(R.id.txv_all_ready__counter));
        assertTrue(workout.mediaPlayer.isPlaying());
        // Idling 100 ms past the 1000 ms clip passes its end, which is when the exercise's name is
        // spoken.
        Host.idle(Host.CLIP_MS + 100);
        assertEquals("Jumping Jacks", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void withVoiceOffTheClipsEndStopsThePlayer() {
        // commit writes at once, before the clip ends. With voice off, the clip's end stops the
        // player and nothing is ever spoken.
        PreferenceManager.getDefaultSharedPreferences(workout).edit().putBoolean(PreferenceHelper.KEY_VOICE, false).commit();
        Host.idle(Host.CLIP_MS + 100);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(workout.mediaPlayer).getState());
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void skipInTheRestViewShowsTheNextExercise() {
        tap(R.id.imv_all_ready__next);
        // Next does not change the exercise at once; it adds a rest view announcing NEXT 2 / 3.
        WaitingExerciseView rest = (WaitingExerciseView) container.getChildAt(0);
        // Captured before skipping, since a later speech engine would replace it as the last
        // instance.
        TextToSpeech restVoice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("NEXT 2 / 3", ((TextView) rest.findViewById(R.id.txv_partial_action_waiting_next_exercise)).getText().toString());
        rest.findViewById(R.id.txv_partial_action_waiting_count_skip).performClick();
        assertTrue(shadowOf(restVoice).isShutdown());
        // The first skip shuts down the rest view's speech, and after the second skip Crunches
        // shows as 2 / 3.
        rest.findViewById(R.id.txv_partial_action_waiting_count_skip).performClick();
        assertEquals("Crunches", text(R.id.txv_all_ready__name));
        assertEquals("2 / 3", text(R.id.txv_all_ready__counter));
    }

    @Test
    public void restBackwardsSpeaksItsBreakAndItsCountdownsEndShowsThatExercise() {
        // Jumping to index 1 first gives previous an exercise to go back to.
        workout.onIndexSelected(1);
        tap(R.id.imv_all_ready__previous);
        WaitingExerciseView rest = (WaitingExerciseView) container.getChildAt(0);
        assertEquals("PREVIOUS 1 / 3", ((TextView) rest.findViewById(R.id.txv_partial_action_waiting_next_exercise)).getText().toString());
        TextToSpeech restVoice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test fires onInit by hand, and Take a break is spoken once the engine reports
        // success.
        shadowOf(restVoice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Take a break", shadowOf(restVoice).getLastSpokenText());
        // 30 s covers the rest countdown. Its end shows the previous exercise, closes the rest
        // view and removes it from the container.
        Host.idle(30_000);
        assertEquals("Jumping Jacks", text(R.id.txv_all_ready__name));
        assertFalse(rest.isShowing());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void infoOverlayPausesTheClipAndItsCloseResumesIt() {
        // Playing for 300 ms first gives the pause a position of at least 300 to compare against
        // after resuming.
        Host.idle(300);
        tap(R.id.imv_all_ready__info);
        assertFalse(workout.mediaPlayer.isPlaying());
        int pausedAt = workout.mediaPlayer.getCurrentPosition();
        assertTrue(pausedAt >= 300);
        ViewGroup overlay = (ViewGroup) container.getChildAt(0);
        assertEquals("Jumping Jacks", ((TextView) overlay.findViewById(R.id.txv_exercise_infor__title)).getText().toString());
        assertTrue(((TextView) overlay.findViewById(R.id.txv_exercise_infor__detail)).getText().toString().startsWith("Start with"));
        // The overlay's image is filled only after this wait, as asserted next.
        Host.idle(500);
        assertNotNull(((ImageView) overlay.findViewById(R.id.imv_exercise_infor__gift)).getDrawable());
        overlay.findViewById(R.id.imv_exercise_infor__close).performClick();
        assertTrue(workout.mediaPlayer.isPlaying());
        // Close resumes from the paused position rather than restarting the clip.
        assertEquals(pausedAt, workout.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void exitDialogContinuesOrQuits() {
        // Back opens the exit dialog. Continue dismisses it and the screen stays, while quit
        // finishes the screen, which is checked after a 100 ms idle.
        workout.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_dialog_exit__continue).performClick();
        assertFalse(exit.isShowing());
        Host.idle(100);
        assertFalse(workout.isFinishing());
        workout.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_exit__quit).performClick();
        Host.idle(100);
        assertTrue(workout.isFinishing());
    }

    @Test
    public void nextOnTheLastExerciseFinishesTheWorkout() {
        // On the last exercise, next shows no rest view and finishes the workout.
        workout.onIndexSelected(2);
        tap(R.id.imv_all_ready__next);
        Host.idle(100);
        assertEquals(0, container.getChildCount());
        assertTrue(workout.isFinishing());
    }
}
