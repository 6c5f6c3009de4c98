package com.talbeza.homegym.exerciseworkout.model;

/**
 * An exercise category on the home list: sets is the drawable id of its image and reps its
 * level, 1 to 3.
 */
public class ExerciseItem {

    private final String name;
    private final int sets;
    private final int reps;

    public ExerciseItem(String name, int sets, int reps) {
        this.name = name;
        this.sets = sets;
        this.reps = reps;
    }

    public String getName() {
        return name;
    }

    public int getSets() {
        return sets;
    }

    public int getReps() {
        return reps;
    }
}
