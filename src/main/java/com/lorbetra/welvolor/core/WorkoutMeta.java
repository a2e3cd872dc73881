/*
 * Holds a workout's metadata as Gson reads it, with snake_case JSON keys bound to fields through
 * SerializedName. It derives display values from those fields: minutes rounded up from the start
 * and end times, and icon and gradient drawables chosen by matching the category string. clone
 * copies all six fields into a new instance. equals and hashCode both leave out introEnd.
 */
package com.lorbetra.welvolor.core;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class WorkoutMeta implements Cloneable
{
    public String                        title;
    @SerializedName("frontend_category")
    public String                        category;
    public long                          duration;
    @SerializedName("intro_end")
    public long                          introEnd;
    @SerializedName("start_time")
    public long                          startTime;
    @SerializedName("end_time")
    public long                          endTime;

    /**
     * Source-retained, so it only groups the category strings. Matching against category uses
     * case-sensitive equals, so a differently cased value counts as no category.
     */
    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {
        String
                STRENGTH = "Strength",
                WARM = "Warm",
                COOL = "Cool",
                FLOW = "Flow",
                CARDIO = "Cardio",
                BASE = "Base";
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getCategory() {
        return category;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Uses the start and end times, not duration, and treats them as milliseconds. For example,
     * 90000 apart gives 1.5 minutes, which rounds up to 2. A negative span rounds toward zero, so
     * -90000 gives -1.
     */
    public int getDurationMinutes() {
        return (int) Math.ceil((endTime - startTime) / 1000.0 / 60);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only FLOW, CARDIO and STRENGTH have icons. WARM, COOL, BASE, an unknown string and null all
     * return -1.
     */
    public int getIcon() {
        return Category.FLOW.equals(category) ? R.drawable.ic_flow :
                Category.CARDIO.equals(category) ? R.drawable.ic_cardio :
                        Category.STRENGTH.equals(category) ? R.drawable.ic_strength : -1;
    }

    /**
     * WARM maps to the warmup gradient and COOL to the outro gradient. BASE, an unknown string and
     * null return -1.
     */
    public int getGradient() {
        return Category.STRENGTH.equals(category) ? R.drawable.gradient_strength :
                        Category.FLOW.equals(category) ? R.drawable.gradient_flow :
                                Category.CARDIO.equals(category) ? R.drawable.gradient_cardio :
                                        Category.WARM.equals(category) ? R.drawable.gradient_warmup:
                                                Category.COOL.equals(category) ? R.drawable.gradient_outro : -1;
    }

    @Override
    public String toString() {
        return "WorkoutMeta{" +
                "title='" + title + '\'' +
                ", duration=" + duration +
                ", introEnd=" + introEnd +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", category='" + category + '\'' +
                '}';
    }

    @Override
    public WorkoutMeta clone() throws CloneNotSupportedException {
        super.clone();
        // Builds a fresh instance field by field. The two strings are shared references, which is
        // harmless because Strings are immutable.
        WorkoutMeta clone = new WorkoutMeta();
        clone.title = title;
        clone.duration = duration;
        clone.introEnd = introEnd;
        clone.startTime = startTime;
        clone.endTime = endTime;
        clone.category = category;
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        WorkoutMeta that = (WorkoutMeta) obj;

        // introEnd is not compared, so two metas that differ only in introEnd are equal. hashCode
        // leaves it out too, which keeps the two methods consistent.
        if (duration != that.duration) return false;
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (!Objects.equals(title, that.title)) return false;
        return Objects.equals(category, that.category);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Folds the long's high 32 bits into its low 32 bits, the same mixing Long.hashCode uses.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }
}
