/*
 * Exposes an exercise's id, title and image list through getters only, and nothing in the class
 * assigns these fields.
 */
package com.lorbetra.welvolor.workout;

import java.util.List;

public class WorkoutExercise {

    private long id;
    private String title;
    private String description;
    private List<Image> images;

    public long getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }
}
