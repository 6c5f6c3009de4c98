package com.talbeza.homegym.exerciseworkout.model;

import java.io.Serializable;

/**
 * One exercise: video is the time text, description its text and image the path of its GIF
 * file.
 */
public class WorkoutInfo implements Serializable {

    private final String name;
    private final String video;
    private final String description;
    private final String image;

    public WorkoutInfo(String name, String video, String description, String image) {
        this.name = name;
        this.video = video;
        this.description = description;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getVideo() {
        return video;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
