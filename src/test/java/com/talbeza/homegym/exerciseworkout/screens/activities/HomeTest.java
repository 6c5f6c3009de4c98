/*
 * Checks the home screen: the splash hands over to MainActivity after its delay, and the category
 * list's 23 rows bind to the right view types and texts. Row texts are matched against
 * WorkoutData.loadExerciseCategories, so list order and data order must agree.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.model.ExerciseItem;
import com.talbeza.homegym.exerciseworkout.model.WorkoutData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherHandsOverToHomeList() {
        IntroductionActivity splash = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // Advancing the main looper by the splash delay fires the hand-over, so the splash
        // finishes and MainActivity is the next screen started.
        Host.idle(IntroductionActivity.SPLASH_DELAY_MS);
        assertTrue(splash.isFinishing());
        MainActivity home = Host.next(splash, MainActivity.class);
        RecyclerView list = home.findViewById(R.id.rcv_main__categories);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    /**
     * Binds every row, so that each row's type and its mapping to sections and exercises show.
     */
    @Test
    public void listRowsHaveTheirTypesAndTexts() {
        MainActivity home = Host.home();
        RecyclerView list = home.findViewById(R.id.rcv_main__categories);
        RecyclerView.Adapter adapter = list.getAdapter();
        ArrayList<ExerciseItem> exercises = WorkoutData.loadExerciseCategories(home);
        // Row 0 is the Challenge header and rows 1 and 2 are the full challenges. Then come five
        // sections of four rows each: a header where row % 4 == 3, followed by three categories.
        // For row 11, 11 / 4 = 2 picks Arm, and for row 13, (13 - 3) / 4 = 2 gives the same
        // section. That makes 3 + 5 × 4 = 23 rows and 15 categories.
        String[] headers = {"Abs", "Chest", "Arm", "Leg", "Shoulder"};
        int exercise = 0;
        for (int row = 0; row < 23; row++) {
            // Holders are created and bound directly rather than laid out, so rows off the screen
            // are checked too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
            int textId = R.id.txv_detail_item__category__name;
            String expected;
            if (row == 0) {
                textId = R.id.txv_item_group_category__header;
                expected = "Challenge";
            } else if (row <= 2) {
                textId = R.id.txv_detail_item__category_full_name;
                expected = row == 1 ? "Full Body Challenge" : "Lower Body Challenge";
            } else if (row % 4 == 3) {
                textId = R.id.txv_item_title_category__header;
                expected = headers[row / 4];
            } else {
                expected = exercises.get(exercise++).getName();
                assertTrue(expected.startsWith(headers[(row - 3) / 4] + " "));
            }
            TextView text = holder.itemView.findViewById(textId);
            assertEquals("row " + row, expected, text.getText().toString());
        }
        assertEquals(15, exercise);
    }
}
