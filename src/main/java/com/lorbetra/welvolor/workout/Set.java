/*
 * Describes one set of a workout as read from JSON, with its main video, category and duration in
 * seconds. Calories and milliseconds are derived from the duration, and a progress-bar gradient
 * drawable from the category.
 */
package com.lorbetra.welvolor.workout;

import com.lorbetra.welvolor.R;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class Set {
  public long id;
  @SerializedName("frontend_title")
  public String title;
  public long duration;
  public String category;


  @SerializedName("main_video")
  private Video workoutVideo;

  public Set(long id, String title, String category) {
    this.id = id;
    this.title = title;
    this.category = category;
  }

  public float getCalories() {
    // 0.11 calories per second of duration, so a 600-second set gives 66.
    return duration * 0.11f;
  }

  public String getCategory() {
    return category;
  }

  public long getDuration() {
    return duration;
  }

  public long getDurationMs() {
    // The 1000L literal keeps the multiplication in long arithmetic.
    return duration * 1000L;
  }

  public int getGradient() {
    String category = getCategory();

    // Flow and Relax share one gradient. Any other category returns -1, which stands for no
    // gradient rather than a drawable.
    switch (category) {
      case "Fit":
        return R.drawable.progress_gradient_cardio;
      case "Flex":
        return R.drawable.progress_gradient_strength;
      case "Flow":
      case "Relax":
        return R.drawable.progress_gradient_flow;
      default:
        return -1;
    }
  }

  public long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public Video getWorkoutVideo() {
    return workoutVideo;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
