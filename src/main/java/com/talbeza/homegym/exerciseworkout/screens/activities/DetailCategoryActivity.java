/*
 * Lists one exercise category's exercises, chosen by the index in EXTRA_CATEGORY, in an adapter
 * where an ItemTouchHelper lets the user drag to reorder and swipe to remove. The start button
 * opens the start placement, and onAdClosed then starts AllReadyActivity with the adapter's
 * current list, so edits made here shape the workout. A banner ad loads only while connected. A
 * connectivity receiver, registered from onResume to onPause, reports changes through
 * ConnectionInternetReceivers' static listener, and a change to connected retries the banner when
 * none exists.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.adapter.ExerciseAdapter;
import com.talbeza.homegym.exerciseworkout.adapter.helper.SimpleItemTouchHelperCallback;
import com.talbeza.homegym.exerciseworkout.ads.AdManager;
import com.talbeza.homegym.exerciseworkout.model.WorkoutData;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;
import com.talbeza.homegym.exerciseworkout.receivers.ConnectionInternetReceivers;
import com.talbeza.homegym.exerciseworkout.screens.dialogs.ExerciseInfoDialog;

import java.util.ArrayList;

/**
 * An exercise category's exercises, which can be reordered and removed before the workout starts,
 * with a banner ad below them.
 */
public class DetailCategoryActivity extends AppCompatActivity implements View.OnClickListener,
        ExerciseAdapter.ExerciseListener, ConnectionInternetReceivers.ConnectivityListener {

    public static final String EXTRA_CATEGORY = "category_index";
    public static final String EXTRA_NAME = "category_name";
    static final String PLACEMENT_START = "start_workout";
    private static final String BANNER_PLACEMENT = "detail_category_banner";

    AdView adView;
    LinearLayout adContainer;
    ExerciseAdapter adapter;
    SimpleItemTouchHelperCallback itemTouchCallback;
    private final ConnectionInternetReceivers receiver = new ConnectionInternetReceivers();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_category);
        // A missing extra falls back to category 0, the first entry of the data's "categories"
        // list.
        int category = getIntent().getIntExtra(EXTRA_CATEGORY, 0);
        TextView title = findViewById(R.id.txv_detail_category__title);
        title.setText(getIntent().getStringExtra(EXTRA_NAME));
        adapter = new ExerciseAdapter(this, WorkoutData.loadExercises(this, category));
        adapter.setListener(this);
        RecyclerView exerciseList = findViewById(R.id.rcv_detail_category__exercises);
        exerciseList.setLayoutManager(new LinearLayoutManager(this));
        exerciseList.setAdapter(adapter);
        itemTouchCallback = new SimpleItemTouchHelperCallback(adapter);
        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(exerciseList);
        findViewById(R.id.imv_detail_category__close).setOnClickListener(new DetailCategoryCloseListener(this));
        findViewById(R.id.btn_detail_category__start).setOnClickListener(this);
        adContainer = findViewById(R.id.lnl_detail_category__ad);
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static listener is set before registering, so a broadcast delivered as soon as the
        // receiver registers already reaches this screen.
        ConnectionInternetReceivers.listener = this;
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(receiver);
        // Only this screen's own entry is cleared, so a listener that another screen has already
        // set is left alone.
        if (ConnectionInternetReceivers.listener == this) {
            ConnectionInternetReceivers.listener = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // adView is null when no connection ever allowed a banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only with a connection; a banner dropped after an error is made anew.
     */
    private void loadBanner() {
        if (!ConnectionInternetReceivers.isConnected(this)) {
            return;
        }
        // An existing banner is only reloaded, so the view is added to the container once.
        if (adView == null) {
            adView = new AdView(this, BANNER_PLACEMENT, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new DetailCategoryAdListener(this));
            adContainer.addView(adView);
        }
        adView.loadAd();
    }

    @Override
    public void onConnectivityChanged(boolean state) {
        // Only a change to connected with no banner loads one. A banner that is already present is
        // not reloaded on reconnect.
        if (state && adView == null) {
            loadBanner();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the start button uses this listener; the close button has its own.
        AdManager.getInstance().showPlacement(this, PLACEMENT_START);
    }

    @Override
    public void onExerciseClick(ArrayList<WorkoutInfo> exercises, int i) {
        new ExerciseInfoDialog(this, exercises, i).show();
    }

    /**
     * The start placement is over: the workout runs through the list as edited here.
     */
    void onAdClosed() {
        // The list goes out in its edited order, including any removals, and becomes
        // AllReadyActivity's exercise list.
        startActivity(new Intent(this, AllReadyActivity.class)
                .putExtra(AllReadyActivity.EXTRA_EXERCISES, adapter.getExercises()));
    }
}
