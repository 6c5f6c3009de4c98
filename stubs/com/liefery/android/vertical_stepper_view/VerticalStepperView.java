package com.liefery.android.vertical_stepper_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for vertical-stepper-view's view, which no registry serves: lays its adapter's steps
 * out one under another. Each step is a vertical row of title, summary and content.
 */
public class VerticalStepperView extends LinearLayout {

    public VerticalStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStepperAdapter(VerticalStepperAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout step = new LinearLayout(getContext());
            step.setOrientation(VERTICAL);
            TextView title = new TextView(getContext());
            title.setText(adapter.getTitle(i));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            TextView summary = new TextView(getContext());
            summary.setText(adapter.getSummary(i));
            final View content = adapter.onCreateContentView(adapter.context, i);
            if (adapter.isEditable(i)) {
                title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        content.setVisibility(content.getVisibility() == VISIBLE ? GONE : VISIBLE);
                    }
                });
            }
            step.addView(title);
            step.addView(summary);
            // Every step's content is added and shown at once here, while the library's view
            // expands only the active step.
            step.addView(content);
            addView(step);
        }
    }
}
