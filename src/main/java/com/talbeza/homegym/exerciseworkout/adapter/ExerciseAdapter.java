/*
 * Shows a list of WorkoutInfo entries, one row each with a name, a time and a GIF decoded from a
 * file path. Drag and swipe handling reaches the adapter through ItemTouchHelperAdapter:
 * onItemMove swaps two entries and onItemDismiss removes one. Each call updates the adapter's own
 * list and then notifies the RecyclerView. getExercises and the click listener both hand out that
 * same list, so callers see the reordered, shortened list.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.adapter.helper.ItemTouchHelperAdapter;
import com.talbeza.homegym.exerciseworkout.adapter.helper.ItemTouchHelperViewHolder;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;
import com.talbeza.homegym.exerciseworkout.views.viewfonts.TextViewRbLight;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ExerciseAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

  /**
   * Package-private so ExerciseClickListener can pass the live list to the listener.
   */
  ArrayList<WorkoutInfo> exercises = new ArrayList<>();
  ExerciseListener listener;

  public static final String TAG = "com.talbeza.homegym.exerciseworkout.adapter.ExerciseAdapter";

  private Context context;
  private boolean editing;

  /**
   * The list is copied, so later reorders and removals do not touch the caller's list.
   */
  public ExerciseAdapter(Context context, ArrayList<WorkoutInfo> listExercise) {
    this.context = context;

    exercises.clear();
    exercises.addAll(listExercise);
  }

  /**
   * The entry is removed before notifyItemRemoved so the item count already matches when the
   * RecyclerView asks for it.
   */
  private void removeItem(int position) {
    exercises.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * Collections.swap exchanges the two slots without shifting the entries between them;
   * notifyItemMoved then animates the row between the same positions.
   */
  private void moveItem(int fromPosition, int toPosition) {
    Collections.swap(exercises, fromPosition, toPosition);
    notifyItemMoved(fromPosition, toPosition);
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // There is only one view type, so every holder is an ExerciseViewHolder.
    bindExerciseViewHolder((ExerciseViewHolder) holder, position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createExerciseViewHolder(parent, viewType);
  }

  @NonNull
  public ExerciseAdapter.ExerciseViewHolder createExerciseViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Replaces the constructor's context with the parent's context, which bindExerciseViewHolder
    // then passes to Glide.
    context = parent.getContext();
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_exercise, parent, false);
    return new ExerciseViewHolder(itemView);
  }

  /**
   * Returns the adapter's own list, not a copy, so it reflects every drag and dismissal.
   */
  public ArrayList<WorkoutInfo> getExercises() {
    return exercises;
  }

  @Override
  public void onItemDismiss(int position, int direction) {
    // Only position is used; direction is ignored.
    removeItem(position);
  }

  public void bindExerciseViewHolder(@NonNull ExerciseAdapter.ExerciseViewHolder holder, int position) {
    WorkoutInfo data = exercises.get(position);
    holder.subcategoryName.setText(data.getName());
    holder.time.setText(data.getTime());

    // getImage is read as a file path to a GIF. If the file is missing or unreadable, the error is
    // printed and the row's image is cleared, so a recycled row shows no other exercise's GIF.
    try {
      // thumbnail(0.2f) first shows a copy of the GIF at one fifth of the target size while the
      // full one loads.
      Glide.with(context)
          .load(new GifDrawable(new BufferedInputStream(new FileInputStream(new File(data.getImage())))))
          .thumbnail(0.2f)
          .into(holder.gif);
    } catch (Exception e) {
      e.printStackTrace();
      Glide.with(context).clear(holder.gif);
    }

  }

  public void setListener(ExerciseListener listener) {
    this.listener = listener;
  }

  /**
   * notifyDataSetChanged rebinds every visible row after the flag changes.
   */
  public void setEditing(boolean editing) {
    this.editing = editing;
    notifyDataSetChanged();
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    moveItem(fromPosition, toPosition);
    // Returns false even though the list has already been changed.
    return false;
  }

  @Override
  public int getItemCount() {
    return exercises.size();
  }

  /**
   * The selection and clear callbacks are empty, so dragged rows get no visual change.
   */
  class ExerciseViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    private TextViewRbLight subcategoryName, time;
    private GifImageView gif;

    ExerciseViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(new ExerciseClickListener(this, ExerciseAdapter.this));
      itemView.setOnLongClickListener(new ExerciseLongClickListener(this, ExerciseAdapter.this));

      subcategoryName = itemView.findViewById(R.id.txv_item_exercise__subcatname);
      time = itemView.findViewById(R.id.txv_item_exercise__time);
      gif = itemView.findViewById(R.id.imv_item_exercise__gif);
    }

    @Override
    public void onItemSelected(int actionState) {

    }

    @Override
    public void onItemClear() {

    }
  }

  public interface ExerciseListener {
    void onExerciseClick(ArrayList<WorkoutInfo> exercises, int i);
  }
}
