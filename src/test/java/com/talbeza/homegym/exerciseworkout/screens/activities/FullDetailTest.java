/*
 * Opens the home list's second row, Full Body Challenge, and checks FullDetailActivity's title,
 * the four week steps of its stepper, which step's title toggles its content, and that close
 * finishes the screen.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.homegym.exerciseworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullDetailTest {

    @Test
    public void fullCategoryShowsWeekStepperAndCloses() {
        MainActivity home = Host.home();
        Host.tapRow(home, R.id.rcv_main__categories, 1);
        FullDetailActivity detail = Host.next(home, FullDetailActivity.class);
        assertEquals("Full Body Challenge", ((TextView) detail.findViewById(R.id.txv_full_detail__title)).getText().toString());
        ViewGroup stepper = detail.findViewById(R.id.vsv_full_detail__stepper);
        assertEquals(4, stepper.getChildCount());
        // Titles count weeks from 1 while summaries count from 0, so step 0 reads Week 1 and
        // Summary 0.
        for (int i = 0; i < 4; i++) {
            ViewGroup step = (ViewGroup) stepper.getChildAt(i);
            assertEquals("Week " + (i + 1), ((TextView) step.getChildAt(0)).getText().toString());
            assertEquals("Summary " + i, ((TextView) step.getChildAt(1)).getText().toString());
            // Only the second step is editable: its title hides its content.
            step.getChildAt(0).performClick();
            // Each title is tapped once, and a content that starts visible turns GONE only where
            // the step is editable.
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, step.getChildAt(2).getVisibility());
        }
        detail.findViewById(R.id.imv_full_detail__close).performClick();
        assertTrue(detail.isFinishing());
    }
}
