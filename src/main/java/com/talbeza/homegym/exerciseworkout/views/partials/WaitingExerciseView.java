/*
 * Rest overlay shown between exercises, with a 30 second countdown, a preview of one exercise from
 * the list, a native banner ad and a spoken break prompt. inflateFor stores the parent as
 * container through setTag. show copies the workout list, records the index and direction,
 * animates in and attaches. attach then binds the views, loads the ad and starts the timer and
 * text-to-speech, in that order. When the timer runs out or Skip is tapped, finishWaiting reports
 * the stored index and hide tears down the timer and speech and slides the panel out.
 */
package com.talbeza.homegym.exerciseworkout.views.partials;

import android.content.Context;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.animation.ViewAnimator;
import com.talbeza.homegym.exerciseworkout.ads.AesDecryptor;
import com.talbeza.homegym.exerciseworkout.ads.AnalyticsBundle;
import com.talbeza.homegym.exerciseworkout.ads.AnimationConfig;
import com.talbeza.homegym.exerciseworkout.ads.PreferenceHelper;
import com.talbeza.homegym.exerciseworkout.analytics.FB;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;
import com.talbeza.homegym.exerciseworkout.receivers.ConnectionInternetReceivers;
import com.talbeza.homegym.exerciseworkout.views.viewfonts.TextViewRbBold;
import com.talbeza.homegym.exerciseworkout.views.viewfonts.TextViewRbLight;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WaitingExerciseView extends RelativeLayout
        implements View.OnClickListener, TextToSpeech.OnInitListener, View.OnTouchListener {
    public static final String CLASS_NAME = "com.talbeza.homegym.exerciseworkout.views.partials.WaitingExerciseView";

    /**
     * Receives the list index to go to when the rest ends, whether by timeout or by Skip.
     */
    public interface WaitingListener {
        void onIndexSelected(int index);
    }


    private ProgressBar progress_left_pgb;
    private LinearLayout td_bg_ll;
    private RelativeLayout rootRll;
    private TextViewRbLight td_next_exer_txv;
    private TextViewRbBold td_next_exer_title_txv;
    private RelativeLayout td_next_rll;
    private TextViewRbBold td_next_exer_sub_txv;
    private GifImageView img_next_view;
    private TextView rest_txv;
    private TextView skip_txv;
    private Context context;
    /**
     * Host view group, set through setTag; it is package-private so WaitingAnimListener can remove
     * the panel after the slide-out.
     */
    ViewGroup container;
    private boolean visible = false;
    private TextToSpeech textToSpeech;
    /**
     * Ad layout inflated by prepareAd. It stays as it was when the device is offline or inflation
     * fails; bindAdView and hide both read it.
     */
    LinearLayout adView;
    /**
     * Non-null only while a countdown runs. startCountdown creates one only when it is null and
     * hide cancels and clears it, so repeated shows do not stack timers.
     */
    private CountDownTimer countDownTimer;
    private WaitingListener waitingListener;
    /**
     * Current ad. WaitingAdListener compares each loaded ad against it and ignores any other.
     */
    NativeBannerAd nativeAd;
    /**
     * The view's own copy of the list, cleared and refilled on each show, so later changes to the
     * caller's list do not reach the preview.
     */
    private ArrayList<WorkoutInfo> details = new ArrayList<>();
    /**
     * Index of the previewed exercise and the value sent to the listener; show requires it to be a
     * valid index into the list.
     */
    private int per_index;
    private boolean ttsAudioEnabled = true;
    private LayoutInflater inflater;
    private WorkoutInfo workoutInfo;
    LinearLayout adContainer;
    /**
     * Chooses NEXT or PREVIOUS as the preview label's prefix.
     */
    private boolean isNext = true;
    private RelativeLayout waiting_count_rll;

    /**
     * Countdown that writes the whole seconds left into the rest label on each tick and ends the
     * rest when it finishes.
     */
    public class MyCountDownTimer extends CountDownTimer {
        boolean firstPassed;
        boolean secondPassed;
        boolean thirdPassed;
        boolean fourthPassed;
        boolean fifthPassed;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super( millisInFuture, countDownInterval);
            this.firstPassed = false;
            this.secondPassed = false;
            this.thirdPassed = false;
            this.fourthPassed = false;
            this.fifthPassed = false;
        }

        public void onFinish() {
            WaitingExerciseView.this.finishWaiting();
        }

        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 29,800 ms left the label shows 29, and any value
            // under 1000 ms shows 0. With the 200 ms interval the label refreshes about five times
            // a second.
            WaitingExerciseView.this.rest_txv.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    /**
     * Rest length in seconds; startCountdown sets it to 30 and hide resets it to 0.
     */
    private int per_seconds;


    public WaitingExerciseView(Context context) {
        super(context);
        this.context = context;
    }

    public WaitingExerciseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static WaitingExerciseView inflateFor(Context context, ViewGroup parent) {
        // Inflated with no parent, so the panel gets its layout params later in show; the cast
        // requires the layout's root to be a WaitingExerciseView.
        WaitingExerciseView root = (WaitingExerciseView) LayoutInflater.from(context)
                .inflate(R.layout.layout_partial_waiting, null);

        // The overridden setTag also stores parent as container; a non-ViewGroup parent would
        // leave container unset.
        root.setTag(parent);
        return root;
    }

    private void attach() {
        // Removing the panel first keeps addView from throwing when it is already a child; the
        // check only asks whether the container has any children.
        if (container.getChildCount() > 0) {
            container.removeView(this);
        }
        container.addView(this);
        // Order matters: bindViews finds adContainer before prepareAd inflates into it, and the
        // countdown starts only after the label it writes to is bound.
        bindViews();
        prepareAd();
        startCountdown();
    }

    private void bindViews() {
        this.rootRll = findViewById(R.id.rll_partial_action__root);
        this.td_bg_ll = findViewById(R.id.lnl_partial_action_progress_bg_layout);
        this.progress_left_pgb = findViewById(R.id.pgb_partial_action_progress);
        this.adContainer = findViewById(R.id.lnl_waiting_partial_native_banner_ads);
        this.waiting_count_rll = findViewById(R.id.lnl_partial_action_waiting_count_root);
        this.skip_txv = findViewById(R.id.txv_partial_action_waiting_count_skip);
        this.td_next_rll = findViewById(R.id.rll_partial_action_waiting_count_next);
        this.td_next_exer_txv = findViewById(R.id.txv_partial_action_waiting_next_exercise);
        this.td_next_exer_title_txv = findViewById(R.id.txv_partial_action_waiting_next_title);
        this.td_next_exer_sub_txv = findViewById(R.id.txv_partial_action_waiting_next_time);
        this.img_next_view = findViewById(R.id.txv_partial_action_waiting_next_gift);
        this.rest_txv = findViewById(R.id.txv_partial_action_waiting_count);
        this.skip_txv.setOnClickListener(this);
        // Both branches fill the same views from details at per_index and differ only in the
        // prefix. For example, index 2 in a 10-item list gives "NEXT 3 / 10".
        if (this.isNext) {
            this.td_next_exer_txv.setText("NEXT " + (this.per_index + 1) + " / " + this.details.size());
            this.td_next_exer_title_txv.setText(this.details.get(this.per_index).getName());
            this.td_next_exer_sub_txv.setText(this.details.get(this.per_index).getTime());
            try {
                Glide.with(getContext()).load(new GifDrawable(new BufferedInputStream(new FileInputStream(new File(this.details.get(this.per_index).getImage()))))).into(this.img_next_view);
                // Returning here skips the PREVIOUS branch below whether or not the GIF loaded; a
                // failure only leaves the image unset.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.td_next_exer_txv.setText("PREVIOUS " + (this.per_index + 1) + " / " + this.details.size());
        this.td_next_exer_title_txv.setText(this.details.get(this.per_index).getName());
        this.td_next_exer_sub_txv.setText(this.details.get(this.per_index).getTime());
        try {
            Glide.with(getContext()).load(new GifDrawable(new BufferedInputStream(new FileInputStream(new File(this.details.get(this.per_index).getImage()))))).into(this.img_next_view);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Fills adView with a loaded native banner. It adds an AdChoices view at the front of its
     * container, sets the call-to-action, advertiser name, social context and sponsored label,
     * then registers the view for interaction. WaitingAdListener calls it, and it needs adView,
     * which prepareAd inflates only when the device is online.
     */
    final void bindAdView(NativeBannerAd nativeAd) {
        if (this.adContainer != null) {
            // adView is added to the container only when the container is attached somewhere;
            // removing it first prevents adding the same child twice.
            if (this.adContainer.getParent() != null) {
                this.adContainer.removeView(this.adView);
                this.adContainer.addView(this.adView);
            }
            RelativeLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(this.context, nativeAd, true);
            // Each bind adds a new AdChoices view at index 0.
            adChoicesContainer.addView(adChoicesView, 0);
            TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = this.adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and the call-to-action button respond to clicks; the icon view is
            // passed separately to show the ad's icon.
            nativeAd.registerViewForInteraction(this.adView, nativeAdIconView, clickableViews);
        }
    }

    private void prepareAd() {
        // Offline, no ad is requested at all, so adView stays as it was and no ad callbacks fire.
        if (ConnectionInternetReceivers.isConnected(this.context)) {
            inflater = LayoutInflater.from(this.context);
            try {
                // adContainer supplies layout params, but the view is not attached here;
                // bindAdView adds it later. If inflation fails, adView is left unchanged and
                // loadAd still runs.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ads_face, adContainer, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadAd();
        }
    }

    private void loadAd() {
        String KEY_ADS_1 = "cwDWdZ2krNxx0sFSXXv1eKUt4TPjLnJEeJMKgP4nBF0=";
        // The placement id comes from decrypting a stored value with AesDecryptor.
        String placementId = AesDecryptor.decrypt(KEY_ADS_1, "sj4kgd923hn4s623");
        // Each attach creates a new ad object and replaces the old one, so WaitingAdListener
        // ignores later loads of the previous ad.
        nativeAd = new NativeBannerAd(this.context, placementId);
        nativeAd.setAdListener(new WaitingAdListener(this));
        // loadAd is called only on an ad that has not loaded yet; any exception it throws is
        // printed and swallowed.
        if (nativeAd != null && !nativeAd.isAdLoaded()) {
            try {
                nativeAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startCountdown() {
        // The engine starts asynchronously; onInit speaks the break prompt once it is ready.
        if (this.textToSpeech == null) {
            this.textToSpeech = new TextToSpeech(this.context, this);
        }
        // 30 seconds, so the timer below runs for 30,000 ms and ticks every 200 ms.
        this.per_seconds = 30;
        // A timer that is still running is left alone, so a show without a hide in between does
        // not restart the count.
        if (this.countDownTimer == null) {
            this.countDownTimer = new MyCountDownTimer(this.per_seconds * 1000, 200);
            this.countDownTimer.start();
        }

    }

    private void speakBreak() {
        if (this.ttsAudioEnabled && this.textToSpeech != null) {
            // QUEUE_FLUSH drops anything still queued before speaking.
            this.textToSpeech.speak(this.getResources().getString(R.string.take_break_txt), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Reports per_index to the listener and then hides, so the listener must be set before the
     * countdown ends or Skip is tapped.
     */
    private void finishWaiting() {

        if (this.isNext) {
            this.waitingListener.onIndexSelected(this.per_index);
        } else {
            this.waitingListener.onIndexSelected(this.per_index);
        }
        hide();
    }

    public void setWaitingExerciseViewListener(WaitingListener waitingListener) {
        this.waitingListener = waitingListener;
    }

    /**
     * Resets per_seconds, cancels the timer and shuts down TTS so the next show() starts fresh; a
     * second hide, from a repeat Skip, finds both cleared. The ad view is removed but nativeAd stays.
     */
    public void hide() {
        // The slide-out listener detaches the panel once the animation ends; everything below is
        // cleared straight away.
        ViewAnimator.slideOutFadeWithListener(this, AnimationConfig.getSlideOffset(context), 300, new WaitingAnimListener(this));
        this.visible = false;
        this.per_seconds = 0;
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
            this.textToSpeech = null;
        }
        // Runs only when both the container and the ad view exist; offline, adView is never
        // inflated and this step is skipped.
        if (!(this.adContainer == null || this.adView == null)) {
            this.adContainer.removeView(this.adView);
        }
    }

    public boolean isShowing() {
        return this.visible;
    }

    public void show(ArrayList<WorkoutInfo> d, int per_index, boolean next) {
        // d must contain per_index, because get on the next lines throws otherwise.
        this.details.clear();
        this.details.addAll(d);
        this.workoutInfo = d.get(per_index);
        this.per_index = per_index;
        this.isNext = next;
        // Fills the container in both directions; these params must be set before attach calls
        // addView.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewAnimator.slideInFade(this, AnimationConfig.getSlideOffset(this.context), 300);
        // visible is set before attach, so isShowing is already true while the views bind and the
        // timer starts.
        this.visible = true;
        attach();
        FB.logEvent(context, AnalyticsBundle.createItemBundle("WAITING_EXERCISE_VIEW", "WAITING_EXERCISE_VIEW_SCREEN", "WAITING_EXERCISE_VIEW_SCREEN"), "WAITING_EXERCISE_VIEW");
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Skip ends the rest at once with the same result as the timer running out; hide then
        // cancels the timer.
        if (v == this.skip_txv) {
            finishWaiting();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every event, so any view using this as its touch listener consumes all
        // touches.
        return true;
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

    @Override
    public void onInit(int status) {
        // With missing language data or an unsupported language, nothing is spoken.
        if (status == TextToSpeech.SUCCESS) {
            // hide nulls the engine, so an onInit arriving after hide does nothing.
            if (this.textToSpeech != null) {
                int result = this.textToSpeech.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    return;
                }
                // The voice preference is read when the engine becomes ready. When it is off, the
                // engine is stopped and nothing is spoken.
                if (PreferenceHelper.isVoiceEnabled(this.context)) {
                    speakBreak();
                } else {
                    this.textToSpeech.stop();
                }
            }
        } else {
            // Failure is only logged; the countdown runs on without speech.
            Log.e("TTS", "Initilization Failed!");
        }
    }
}
