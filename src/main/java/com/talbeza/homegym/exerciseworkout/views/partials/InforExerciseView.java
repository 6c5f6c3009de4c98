/*
 * Overlay panel that shows one workout's name, description and animated GIF over a host container,
 * sliding in on show and out on hide. inflateFor inflates the layout and passes the parent through
 * setTag, which stores it as the container. show then animates, attaches the panel to that
 * container and binds its views to the given WorkoutInfo. The close button hides the panel and
 * returns the time given to show through the listener. The calls must come in order: inflateFor,
 * setInforExerciseViewListener, then show, because attach needs the container and close calls the
 * listener.
 */
package com.talbeza.homegym.exerciseworkout.views.partials;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.animation.ViewAnimator;
import com.talbeza.homegym.exerciseworkout.ads.AnalyticsBundle;
import com.talbeza.homegym.exerciseworkout.ads.AnimationConfig;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;
import com.talbeza.homegym.exerciseworkout.analytics.FB;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class InforExerciseView extends LinearLayout
        implements View.OnClickListener, View.OnTouchListener {

    public static final String CLASS_NAME = "com.talbeza.homegym.exerciseworkout.views.partials.InforExerciseView";

    /**
     * Receives the time value that was passed to show, once the user closes the panel.
     */
    public interface InforExerciseListener {
        void onClose(long time);
    }

    private LinearLayout td_bg_ll;
    private RelativeLayout close_rll;
    private LinearLayout td_title_end_ll;
    private ImageButton close_btn;
    private TextView txv_title;
    private GifImageView img_view;
    private TextView desc_txv;
    private ProgressBar progress_left_pgb;
    private FrameLayout adFb_ll;
    private Context context;
    private InforExerciseListener exerciseListener;
    /**
     * Host view group, set only through setTag with a ViewGroup. attach and
     * InforExerciseAnimListener both use it, so it must be set before show; it is package-private
     * so that listener can reach it.
     */
    ViewGroup container;
    private WorkoutInfo workoutInfo;
    /**
     * Caller's value from show, returned unchanged through onClose; nothing in this class modifies
     * it.
     */
    private long time = 0;
    /**
     * True from show until hide. onClick checks it, so a second tap during the slide-out neither
     * hides again nor reports close twice.
     */
    private boolean mVisible = false;


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns true for every event, so any view using this as its touch listener consumes all
        // touches.
        return true;
    }

    public void setInforExerciseViewListener(InforExerciseListener exerciseListener) {
        this.exerciseListener = exerciseListener;
    }

    public InforExerciseView(Context context) {
        super(context);
        this.context = context;
    }

    public InforExerciseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static InforExerciseView inflateFor(Context context, ViewGroup parent) {
        // Inflated with no parent, so the panel is not attached yet and gets its layout params
        // later in show. The cast requires the layout's root element to be an InforExerciseView.
        InforExerciseView root = (InforExerciseView) LayoutInflater.from(context)
                .inflate(R.layout.layout_partial_infor, null);

        // Goes through the overridden setTag, which also stores parent as container; a
        // non-ViewGroup parent would leave container unset.
        root.setTag(parent);
        return root;
    }

    private void attach() {
        // Removing the panel first keeps addView from throwing when it is already a child. The
        // check only asks whether the container has any children at all.
        if (container.getChildCount() > 0) {
            container.removeView(this);
        }
        container.addView(this);
        // Views are looked up and filled after attaching, on every show, so the content follows
        // the latest workoutInfo.
        bindViews();
    }

    public void show(WorkoutInfo info, long t) {
        this.workoutInfo = info;
        // Fills the container in both directions; these params must be set before attach calls
        // addView.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The slide-in starts before the panel is attached; ViewAnimator gets the offset from
        // AnimationConfig and 300 as its length.
        ViewAnimator.slideInFade(this, AnimationConfig.getSlideOffset(context), 300);
        this.mVisible = true;
        this.time = t;
        attach();
        // An analytics event is logged on every show.
        FB.logEvent(context, AnalyticsBundle.createItemBundle("INFOR_EXERCISE_VIEW", "INFOR_EXERCISE_VIEW_SCREEN", "INFOR_EXERCISE_VIEW_SCREEN"), "INFOR_EXERCISE_VIEW");
        requestLayout();
    }

    public boolean isShowing() {
        return mVisible;
    }

    public void hide() {
        // The listener detaches the panel when the animation ends, but mVisible turns false
        // immediately, before the slide-out finishes.
        ViewAnimator.slideOutFadeWithListener(this, AnimationConfig.getSlideOffset(context), 300, new InforExerciseAnimListener(this));
        mVisible = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    private void bindViews() {
        this.td_bg_ll = findViewById(R.id.lnl_exercise_infor__progress_bg_layout);
        this.close_rll = findViewById(R.id.rll_exercise_infor__close);
        this.td_title_end_ll = findViewById(R.id.td_title_right_ll);
        this.progress_left_pgb = findViewById(R.id.pgb_exercise_infor__progress);
        this.close_btn = findViewById(R.id.imv_exercise_infor__close);
        this.txv_title = findViewById(R.id.txv_exercise_infor__title);
        this.desc_txv = findViewById(R.id.txv_exercise_infor__detail);
        this.img_view = findViewById(R.id.imv_exercise_infor__gift);
        this.adFb_ll = findViewById(R.id.native_ad_layout_pause);
        // Only the close button gets a click listener; onClick ignores every other view.
        this.close_btn.setOnClickListener(this);
        // The description text view shows getDescription(), and the GIF is read from the file path
        // in getImage().
        this.txv_title.setText(workoutInfo.getName());
        this.desc_txv.setText(workoutInfo.getDescription());
        // If opening or decoding the GIF throws an IOException, it is printed and the image stays
        // as it was; the title and description are already set. thumbnail(0.5F) asks Glide to show
        // a half-size version first.
        try {
            Glide.with(this.context).load(
                    new GifDrawable(new BufferedInputStream(new FileInputStream(new File(this.workoutInfo.getImage()))))).thumbnail(0.5F).into(this.img_view);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public void onClick(View v) {
        // Both checks are needed, so taps while hidden or mid slide-out are ignored.
        if (v == this.close_btn && this.mVisible) {
            hide();
            // The listener must be set by now; it runs after the slide-out has started and
            // receives the stored time.
            exerciseListener.onClose(this.time);
        }
    }

    @Override
    public void setTag(Object tag) {
        // Only a ViewGroup tag becomes the container, but the superclass stores the tag in every
        // case.
        if (tag instanceof ViewGroup) {
            container = (ViewGroup) tag;
        }
        super.setTag(tag);
    }
}
