/*
 * Holds the name and drawable id of one full category, built by WorkoutData from the "full" array.
 * The id is 0 when no drawable has the name given in the data.
 */
package com.talbeza.homegym.exerciseworkout.model;

/**
 * A full category: its name holds " W" before the week count, and image is the drawable id
 * of its image.
 */
public class Category {

    private final String name;
    private final int image;

    public Category(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
