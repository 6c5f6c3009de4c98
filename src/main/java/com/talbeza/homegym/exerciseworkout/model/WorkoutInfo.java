/*
 * Holds one exercise's name, length text, description and GIF path, all as strings. It is
 * Serializable so that the list can travel as an intent extra from DetailCategoryActivity to
 * AllReadyActivity. The path points into the app's files directory.
 */
package com.talbeza.homegym.exerciseworkout.model;

import java.io.Serializable;

/**
 * One exercise: time is the text of its length, description its text and image the path of its GIF
 * file.
 */
public class WorkoutInfo implements Serializable {

    private final String name;
    private final String time;
    private final String description;
    private final String image;

    public WorkoutInfo(String name, String time, String description, String image) {
        this.name = name;
        this.time = time;
        this.description = description;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
