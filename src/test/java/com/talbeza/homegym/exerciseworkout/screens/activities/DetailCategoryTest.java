/*
 * Robolectric tests for the exercise-category screen. Every test starts from the same setup: Host
 * registers the clip and speech info, MainActivity is built, row 4 is tapped, and the
 * DetailCategoryActivity that this starts is built and idled. The tests follow the category's
 * three exercises into the list, the info dialog, and the edited list that start hands to
 * AllReadyActivity. They also check the banner slot and the network receiver, and they route ad
 * placements through MainActivityAdCallbacks. That last check needs the home screen and the detail
 * screen alive at the same time.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;
import com.talbeza.homegym.exerciseworkout.receivers.ConnectionInternetReceivers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailCategoryTest {

    /**
     * Kept after setup because the start button shows home's adLoadingDialog and
     * MainActivityAdCallbacks is built on home.
     */
    private MainActivity home;
    private DetailCategoryActivity detail;

    /**
     * Row 4 is the first exercise category, because the home list puts the Challenge header at row
     * 0, the two full challenges at rows 1 and 2 and the Abs header at row 3. The final 100 ms
     * idle runs posted work such as the banner's no fill, so every test starts with the ad
     * container already empty.
     */
    @Before
    public void openFirstExerciseCategory() {
        Host.setUp();
        home = Host.home();
        Host.tapRow(home, R.id.rcv_main__categories, 4);
        detail = Host.next(home, DetailCategoryActivity.class);
        Host.idle(100);
    }

    /**
     * Reduces exercises to their names in list order, so a whole order can be compared as one
     * string.
     */
    private ArrayList<String> names(ArrayList<WorkoutInfo> exercises) {
        ArrayList<String> names = new ArrayList<>();
        for (WorkoutInfo exercise : exercises) {
            names.add(exercise.getName());
        }
        return names;
    }

    @Test
    public void listShowsTheCategorysExercises() {
        RecyclerView list = detail.findViewById(R.id.rcv_detail_category__exercises);
        // The category holds three exercises and each one is laid out as a child, so child 1 is
        // the second exercise, Crunches.
        assertEquals(3, list.getChildCount());
        TextView name = list.getChildAt(1).findViewById(R.id.txv_item_exercise__subcatname);
        assertEquals("Crunches", name.getText().toString());
        // The exercise's image is a path to a file on disk, not a resource id.
        assertTrue(new File(detail.adapter.getExercises().get(1).getImage()).isFile());
        detail.findViewById(R.id.imv_detail_category__close).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void infoDialogCountsAndGreysItsArrowsAtTheEnds() {
        // Row 0 opens the info dialog on exercise 1 of 3. Previous is not clickable on the first
        // exercise and next is not clickable on the last, so two taps on next reach 3 and flip
        // both.
        Host.tapRow(detail, R.id.rcv_detail_category__exercises, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView current = dialog.findViewById(R.id.txv_dialog_infor_exercise__current);
        assertEquals("1", current.getText().toString());
        assertEquals("/3", ((TextView) dialog.findViewById(R.id.txv_dialog_infor_exercise__total)).getText().toString());
        assertEquals("Jumping Jacks", ((TextView) dialog.findViewById(R.id.txv_dialog_infor_title_exercise)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.txv_dialog_infor_detail_exercise)).getText().toString().startsWith("Start with"));
        assertFalse(dialog.findViewById(R.id.imv_dialog_infor_pre_exercise).isClickable());
        assertTrue(dialog.findViewById(R.id.imv_dialog_infor_next_exercise).isClickable());
        dialog.findViewById(R.id.imv_dialog_infor_next_exercise).performClick();
        dialog.findViewById(R.id.imv_dialog_infor_next_exercise).performClick();
        assertEquals("3", current.getText().toString());
        assertTrue(dialog.findViewById(R.id.imv_dialog_infor_pre_exercise).isClickable());
        assertFalse(dialog.findViewById(R.id.imv_dialog_infor_next_exercise).isClickable());
    }

    @Test
    public void dragAndSwipeEditTheListThatStartHandsOn() {
        RecyclerView list = detail.findViewById(R.id.rcv_detail_category__exercises);
        // Moving row 0 onto row 2 and then swiping the row at position 1 turns Jumping Jacks,
        // Crunches, Plank into Plank, Jumping Jacks, as asserted below. This shows that start
        // hands over the edited list, not the category's stored one.
        detail.itemTouchCallback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        detail.itemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.START);
        detail.findViewById(R.id.btn_detail_category__start).performClick();
        // Start waits on the loading dialog, and after 100 ms the workout intent has been sent.
        Host.idle(100);
        Intent workout = shadowOf(detail).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ArrayList<WorkoutInfo> exercises = (ArrayList<WorkoutInfo>) workout.getSerializableExtra(AllReadyActivity.EXTRA_EXERCISES);
        assertEquals("[Plank, Jumping Jacks]", names(exercises).toString());
    }

    @Test
    public void bannerErrorEmptiesItsContainerAndTheConnectionReloadsIt() {
        // Setup's idle has already run the no fill, which leaves no banner view.
        assertEquals(0, detail.adContainer.getChildCount());
        assertNull(detail.adView);
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The banner is back until the stand-in's no fill, which is posted after it, arrives.
        while (detail.adContainer.getChildCount() == 0 && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Reconnecting adds exactly one banner view, and the later no fill removes it again.
        assertEquals(1, detail.adContainer.getChildCount());
        Host.idle(100);
        assertEquals(0, detail.adContainer.getChildCount());
    }

    @Test
    public void receiverReportsWhetherThereIsANetwork() {
        // Robolectric starts with an active network, so the first report is true. Clearing the
        // active network info makes both the listener and the static isConnected check report
        // false.
        ConnectivityManager manager = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        final boolean[] state = new boolean[1];
        // The listener is a static field on the receiver class, so every instance the test creates
        // shares it.
        ConnectionInternetReceivers.listener = connected -> state[0] = connected;
        // An empty intent is enough, because the result follows the ConnectivityManager's state,
        // not the intent.
        new ConnectionInternetReceivers().onReceive(detail, new Intent());
        assertTrue(state[0]);
        shadowOf(manager).setActiveNetworkInfo(null);
        new ConnectionInternetReceivers().onReceive(detail, new Intent());
        assertFalse(state[0]);
        assertFalse(ConnectionInternetReceivers.isConnected(detail));
    }

    @Test
    public void startGoesThroughThePlacementToTheWorkout() {
        detail.findViewById(R.id.btn_detail_category__start).performClick();
        // The loading dialog belongs to the home screen even while the detail screen is on top.
        // After 100 ms it is gone and AllReadyActivity has been started on the first exercise.
        assertTrue(home.adLoadingDialog.isShowing());
        Host.idle(100);
        assertFalse(home.adLoadingDialog.isShowing());
        AllReadyActivity workout = Host.next(detail, AllReadyActivity.class);
        assertEquals("Jumping Jacks", ((TextView) workout.findViewById(R.id.txv_all_ready__name)).getText().toString());
    }

    @Test
    public void adCallbacksRouteByScreenAndPlacement() {
        // Each call pairs a screen with a placement. QUIT on home leaves it running, START on the
        // detail screen starts the workout, START on the workout screen does not finish it, and
        // DONE on the workout finishes it.
        MainActivityAdCallbacks callbacks = new MainActivityAdCallbacks(home);
        callbacks.onAdPlacementRequested(home, AllReadyActivity.PLACEMENT_QUIT);
        assertFalse(home.isFinishing());
        callbacks.onAdPlacementRequested(detail, DetailCategoryActivity.PLACEMENT_START);
        AllReadyActivity workout = Host.next(detail, AllReadyActivity.class);
        callbacks.onAdPlacementRequested(workout, DetailCategoryActivity.PLACEMENT_START);
        assertFalse(workout.isFinishing());
        callbacks.onAdPlacementRequested(workout, AllReadyActivity.PLACEMENT_DONE);
        assertTrue(workout.isFinishing());
    }
}
