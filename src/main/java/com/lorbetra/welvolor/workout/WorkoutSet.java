/*
 * Holds a workout set's id, its title (read from frontend_title), duration, category, and its
 * intro and congrats videos. It also holds a list of Bubble entries, each carrying a main_videos
 * list of Video objects. The string constants name categories, and Category is an annotation kept
 * only in source.
 */
package com.lorbetra.welvolor.workout;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class WorkoutSet {

    /**
     * These are category names as plain strings. The category field is an unrestricted String, so
     * nothing here limits it to these six values.
     */
    public static final String ASANA = "Asana";
    public static final String FIT = "Fit";
    public static final String FLEX = "Flex";
    public static final String FLOW = "Flow";
    public static final String RELAX = "Relax";
    public static final String WARMUP = "Warmup";

    private long id;

    @SerializedName("frontend_title" )
    private String title;
    private long duration;

    @SerializedName("intro_video")
    private Video introVideo;
    private List<Bubble> bubbles;

    @SerializedName("congrats_video")
    private Video congratulationsVideo;

    private String category;

    /**
     * SOURCE retention drops the annotation at compile time, so reflection can never read it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {}

    public String getCategory() {
        return category;
    }

    public long getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Bubble is a non-static inner class, so each instance is bound to an enclosing WorkoutSet,
     * and final prevents subclassing.
     */
    public final class Bubble {

        @SerializedName("main_videos") private List<Video> videos;

        public List<Video> getVideos() {
            return videos;
        }
    }
}
