/*
 * Shows a full category's weekly plan. The title comes from the name in EXTRA_NAME and the steps
 * from a WeekStepperAdapter, and a separate listener handles the close button.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.liefery.android.vertical_stepper_view.VerticalStepperView;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.adapter.WeekStepperAdapter;

/**
 * A full category's plan, week by week.
 */
public class FullDetailActivity extends AppCompatActivity {

    public static final String EXTRA_NAME = "category_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_detail);
        // The name holds " W" before the week count, and the title is the part before it.
        TextView title = findViewById(R.id.txv_full_detail__title);
        // For example, "Abs W4" gives "Abs". A name without " W" is shown whole, and a missing
        // extra throws NullPointerException.
        title.setText(getIntent().getStringExtra(EXTRA_NAME).split(" W")[0]);
        VerticalStepperView stepper = findViewById(R.id.vsv_full_detail__stepper);
        stepper.setStepperAdapter(new WeekStepperAdapter(this));
        findViewById(R.id.imv_full_detail__close).setOnClickListener(new FullDetailCloseListener(this));
    }
}
