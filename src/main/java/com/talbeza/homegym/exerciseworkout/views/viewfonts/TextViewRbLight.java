/*
 * Applies the sans-serif-light family after the superclass has applied the XML attributes,
 * replacing any typeface they set. Only the (context, attrs) constructor used by inflation exists.
 */
package com.talbeza.homegym.exerciseworkout.views.viewfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in Roboto light, the system's sans-serif-light family.
 */
public class TextViewRbLight extends AppCompatTextView {

    public TextViewRbLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
