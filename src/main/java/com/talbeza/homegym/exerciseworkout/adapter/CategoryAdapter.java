/*
 * Lays out a fixed 23-row category screen in a RecyclerView: a group title at position 0, two
 * full-category cards at 1 and 2, then five sections, each one header plus three exercise rows,
 * starting at positions 3, 7, 11, 15 and 19. getItemViewType picks the row kind from the position
 * alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder turns positions
 * into list indexes through toSectionIndex and toExerciseIndex. The click listeners attached by
 * the holders use the same conversions, so the CategoryListener receives list indexes, not adapter
 * positions.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.model.Category;
import com.talbeza.homegym.exerciseworkout.model.ExerciseItem;
import com.talbeza.homegym.exerciseworkout.views.viewfonts.TextViewRbBlack;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static final String TAG = "com.talbeza.homegym.exerciseworkout.adapter.CategoryAdapter";

  private Context context;
  private ArrayList<Category> fullCategories = new ArrayList<>();
  private ArrayList<ExerciseItem> exerciseCategories = new ArrayList<>();
  private ArrayList<Pair<Integer, Character>> headers = new ArrayList<>();
  /**
   * Package-private so the click listener classes can call it directly; setListener must run
   * before any row can be tapped.
   */
  CategoryListener listener;

  private final static int GROUP_TITLE_CATEGORY = 0;
  private final static int FULL_CATEGORY = 1;
  /**
   * These are the adapter positions of the five section headers; of them, only CATEGORY_TITLE_1
   * (3) is also returned as a view type.
   */
  private final static int CATEGORY_TITLE_1 = 3;
  private final static int CATEGORY_TITLE_2 = 7;
  private final static int CATEGORY_TITLE_3 = 11;
  private final static int CATEGORY_TITLE_4 = 15;
  private final static int CATEGORY_TITLE_5 = 19;
  private final static int EXERCISE_CATEGORY = 4;

  /**
   * Both lists are copied into the adapter's own lists. The fixed layout reads fullCategories at
   * indexes 0 and 1 and exerciseCategories at indexes 0 to 14, so the caller must pass at least 2
   * categories and 15 exercises.
   */
  public CategoryAdapter(Context context, ArrayList<ExerciseItem> exercises, ArrayList<Category> listFullCategory) {
    this.context = context;

    exerciseCategories.clear();
    fullCategories.clear();
    exerciseCategories.addAll(exercises);
    fullCategories.addAll(listFullCategory);

  }

  @Override
  public int getItemViewType(int position) {
    // Example: position 11 matches CATEGORY_TITLE_3 and becomes a header, position 12 falls to
    // default and becomes an exercise row.
    switch (position) {
      case 0:
        return GROUP_TITLE_CATEGORY;
      case 1:
      case 2:
        return FULL_CATEGORY;
      case CATEGORY_TITLE_1:
      case CATEGORY_TITLE_2:
      case CATEGORY_TITLE_3:
      case CATEGORY_TITLE_4:
      case CATEGORY_TITLE_5:
        return CATEGORY_TITLE_1;
      default:
        return EXERCISE_CATEGORY;
    }
  }

  @Override
  public int getItemCount() {
    // 23 = 1 group title + 2 full categories + 5 headers + 15 exercise rows; the count does not
    // follow the list sizes.
    return 23;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof GroupTitleViewHolder) {
      ((GroupTitleViewHolder) holder).headerText.setText(context.getResources().getString(R.string.challenge));
    } else if (holder instanceof FullCategoryViewHolder) {
      // Positions 1 and 2 map to fullCategories indexes 0 and 1.
      Category cat = fullCategories.get(position - 1);
      Glide.with(context.getApplicationContext()).load(cat.getImage()).into(((FullCategoryViewHolder) holder).image);
      // The name must contain " W" because titles[1] is read; the card shows only the part before
      // it.
      String[] titles = cat.getName().split(" W");
      String title = titles[0];
      String description = titles[1];
      ((FullCategoryViewHolder) holder).name.setText(title);
    } else if (holder instanceof CategoryHeaderViewHolder) {
      // Each header shows the first word of its section's first exercise name: position 7 maps to
      // index 3, the same exercise that position 8 shows. The name must contain a space because
      // titles[1] is read.
      String[] titles = exerciseCategories.get(toSectionIndex(position)).getName().split(" ");
      String title = titles[0];
      String description = titles[1];
      ((CategoryHeaderViewHolder) holder).headerText.setText(title);
    } else if (holder instanceof ExerciseCategoryViewHolder) {
      // Example: position 9 maps to 9 - 5 = 4, the second exercise of the second section.
      ExerciseItem items = exerciseCategories.get(toExerciseIndex(position));
      Glide.with(context.getApplicationContext()).load(items.getImage()).into(((ExerciseCategoryViewHolder) holder).image);
      ((ExerciseCategoryViewHolder) holder).name.setText(items.getName());
      // If getLevel is not 1, 2 or 3, the level view keeps the category image. Otherwise one of the
      // branches below replaces it.
      Glide.with(context.getApplicationContext()).load(items.getImage()).into(((ExerciseCategoryViewHolder) holder).level);
      if (items.getLevel() == 1) {
        Glide.with(context.getApplicationContext()).load(context.getResources().getDrawable(R.drawable.ic_level_1)).into(((ExerciseCategoryViewHolder) holder).level);
      } else if (items.getLevel() == 2) {
        Glide.with(context.getApplicationContext()).load(context.getResources().getDrawable(R.drawable.ic_level_2)).into(((ExerciseCategoryViewHolder) holder).level);
      } else if (items.getLevel() == 3) {
        Glide.with(context.getApplicationContext()).load(context.getResources().getDrawable(R.drawable.ic_level_3)).into(((ExerciseCategoryViewHolder) holder).level);
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Replaces the context passed to the constructor with the parent's context, which the later
    // binds use for Glide and resources.
    context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view;
    if (viewType == GROUP_TITLE_CATEGORY) {
      view = inflater.inflate(R.layout.item_title_group_category, parent, false);
      return new GroupTitleViewHolder(view);
    } else if (viewType == FULL_CATEGORY) {
      view = inflater.inflate(R.layout.item_category_full, parent, false);
      return new FullCategoryViewHolder(view);
    } else if (viewType == CATEGORY_TITLE_1) {
      view = inflater.inflate(R.layout.item_title_category, parent, false);
      return new CategoryHeaderViewHolder(view);
    } else if (viewType == EXERCISE_CATEGORY) {
      view = inflater.inflate(R.layout.item_category_exercise, parent, false);
      return new ExerciseCategoryViewHolder(view);
    } else {
      // Reached only if getItemViewType returns a value without a layout here.
      throw new RuntimeException("there is no type that matches the type "
        + viewType + " + make sure your using types correctly");
    }
  }


  /**
   * Subtracts the rows above the section's first exercise that are not exercises, so 3→0, 7→3,
   * 11→6, 15→9 and 19→12. Any other k is treated as 19.
   */
  private int toSectionIndex(int k) {
    int idx;
    if (k == 3) idx = 3;
    else if (k == 7) idx = 4;
    else if (k == 11) idx = 5;
    else if (k == 15) idx = 6;
    else idx = 7;

    return k - idx;

  }

  /**
   * Subtracts the group title, the two full cards and the headers passed so far: 4→0, 8→3, 22→14.
   * It is package-private so ExerciseCategoryClickListener can call it.
   */
  final int toExerciseIndex(int k) {
    int idx;
    if (k > 3 && k <= 7) idx = 4;
    else if (k > 7 && k <= 11) idx = 5;
    else if (k > 11 && k <= 15) idx = 6;
    else if (k > 15 && k <= 19) idx = 7;
    else idx = 8;

    return k - idx;
  }

  public void setListener(CategoryListener listener) {
    this.listener = listener;
  }

  /**
   * Tap and long-press handlers are attached once per holder and read the holder's position at
   * event time, so recycled rows still report the right index.
   */
  class ExerciseCategoryViewHolder extends RecyclerView.ViewHolder {
    private RoundedImageView image;
    private TextViewRbBlack name;
    private ImageView level;

    ExerciseCategoryViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(new ExerciseCategoryClickListener(this, CategoryAdapter.this));
      itemView.setOnLongClickListener(new ExerciseCategoryLongClickListener(this, CategoryAdapter.this));

      image = itemView.findViewById(R.id.imv_category__exercise);
      name = itemView.findViewById(R.id.txv_detail_item__category__name);
      level = itemView.findViewById(R.id.imv_detail_item__category__level);
    }
  }

  class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView headerText;

    CategoryHeaderViewHolder(View itemView) {
      super(itemView);

      headerText = itemView.findViewById(R.id.txv_item_title_category__header);
    }
  }

  class FullCategoryViewHolder extends RecyclerView.ViewHolder {
    private RoundedImageView image;
    private TextViewRbBlack name;

    FullCategoryViewHolder(@NonNull View itemView) {
      super(itemView);
      itemView.setOnClickListener(new FullCategoryClickListener(this, CategoryAdapter.this));
      itemView.setOnLongClickListener(new FullCategoryLongClickListener(this, CategoryAdapter.this));
      image = itemView.findViewById(R.id.imv_category__full);
      name = itemView.findViewById(R.id.txv_detail_item__category_full_name);
    }
  }

  class GroupTitleViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView headerText;

    GroupTitleViewHolder(View itemView) {
      super(itemView);

      headerText = itemView.findViewById(R.id.txv_item_group_category__header);
    }
  }

  /**
   * Both callbacks receive list indexes, not adapter positions.
   */
  public interface CategoryListener {
    void onFullCategoryClick(int i);

    void onExerciseCategoryClick(int i);
  }
}
