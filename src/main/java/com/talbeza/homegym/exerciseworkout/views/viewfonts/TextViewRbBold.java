/*
 * Applies bold sans-serif after the superclass has applied the XML attributes, replacing any
 * typeface they set. Only the (context, attrs) constructor used by inflation exists.
 */
package com.talbeza.homegym.exerciseworkout.views.viewfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in Roboto bold, the system's sans-serif family.
 */
public class TextViewRbBold extends AppCompatTextView {

    public TextViewRbBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
