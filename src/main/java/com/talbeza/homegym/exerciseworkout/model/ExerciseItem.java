/*
 * Holds one row of the home list's exercise categories, built by WorkoutData from the "categories"
 * array in file order. Its list position is therefore also the index that loadExercises takes.
 * image is 0 when no drawable matches.
 */
package com.talbeza.homegym.exerciseworkout.model;

/**
 * An exercise category on the home list: image is the drawable id of its image and level its
 * level, 1 to 3.
 */
public class ExerciseItem {

    private final String name;
    private final int image;
    private final int level;

    public ExerciseItem(String name, int image, int level) {
        this.name = name;
        this.image = image;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }
}
