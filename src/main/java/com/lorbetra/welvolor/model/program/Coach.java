/*
 * Describes a coaching program as deserialized by Gson: title, descriptions, image, one plan per
 * program week, the subscription start and end dates, and the playbacks done so far. Several
 * methods turn the time since programStarted into week numbers. getCurrentWeek caps it at the plan
 * count, getCurrentWeeklyProgressInProgram does not, and getProgress counts playbacks per
 * zero-based week. getProgress also stores its result in progress, which getWeekProgress only
 * reads, so getProgress must be called first for nonzero results.
 */
package com.lorbetra.welvolor.model.program;

import com.lorbetra.welvolor.model.media.Image;
import com.lorbetra.welvolor.model.media.Playback;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class Coach {


    /**
     * 7 days × 24 h × 3600 s × 1000 ms = 604,800,000.
     */
    private static final long WEEK_IN_MILLIS = 604800_000;

    Image image;
    @SerializedName("long_description")
    String longDescription;
    @SerializedName("next_workout_id")
    long nextWorkoutId;
    @SerializedName("weekly_playbacks")
    Playback[] playbacks;
    ProgramInfo.Plan[] plans;
    @SerializedName("latest_program_date_of_subscription")
    private Date programStarted;
    @SerializedName("latest_program_date_of_termination")
    private Date programEnd;
    String title;
    @SerializedName("recommended_weekly_workouts")
    long recommendedWeeklyWorkouts;
    @SerializedName("short_description")
    String shortDescription;

    /**
     * Stays null until getProgress runs; equals and hashCode include it, so calling getProgress
     * can change both.
     */
    int[] progress = null; // set via getProgress

    public Coach() {
    }

    public Coach(String title, Image image) {
        this.title = title;
        this.image = image;
    }

    /**
     * Returns the 1-based week since programStarted, at least 1 and at most the number of plans;
     * returns 1 when there is no start date.
     */
    public int getCurrentWeek() {

        int thisWeek = 1;

        if (programStarted != null) {
            Calendar now = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            start.setTime(programStarted);

            long timeDelta = now.getTimeInMillis() - start.getTimeInMillis();
            // Example: a start 10 days ago gives 10/7 ≈ 1.43, rounded up to week 2, which stays 2
            // with 4 plans; 40 days gives ≈ 5.71, week 6, capped to 4. A start in the future gives
            // a negative value that max lifts to 1.
            float weeksBetween = (timeDelta) / (float) WEEK_IN_MILLIS;

            // without plans the week is capped at 1
            int weeksInProgram = plans != null ? plans.length : 1;
            thisWeek = Math.min((int) Math.max(1, Math.ceil(weeksBetween)), weeksInProgram);
        }

        return thisWeek;
    }

    public int getCurrentWeeklyProgressInProgram() {
        Timber.d( "Current week in program: Start day is %s - today is %s",
                (programStarted != null) ? programStarted.toGMTString() : "null", new Date().toGMTString());

        // Same week count as getCurrentWeek but with no cap at the plan count, so it can exceed
        // plans.length; -1 means there is no start date.
        int thisWeek = -1;  // not started

        Calendar now = Calendar.getInstance();

        if (programStarted != null) {

            Calendar start = Calendar.getInstance();
            start.setTime(programStarted);

            long timeDelta = now.getTimeInMillis() - start.getTimeInMillis();
            float weeksBetween = (timeDelta) / (float) WEEK_IN_MILLIS;
            thisWeek = (int) Math.max(1, Math.ceil(weeksBetween));
        }

        return thisWeek;
    }

    public Image getImage() {
        return image;
    }


    public String getLongDescription() {
        return longDescription;
    }

    public long getNextWorkout() {
        return nextWorkoutId;
    }

    public ProgramInfo.Plan[] getPlans() {
        return plans;
    }

    public Playback[] getPlaybacks() {
        return playbacks;
    }

    public Date getProgramEnd() {
        return programEnd;
    }

    public Date getProgramStarted() {
        return programStarted;
    }

    /**
     * Requires programStarted, plans and each playback's updatedAt to be non-null. Builds a new
     * array with one counter per plan, stores it in progress and returns it.
     */
    public int[] getProgress() {
        long startDateMillis = programStarted.getTime();
        Timber.d( "we have %d weeks", plans.length);
        progress = new int[plans.length];

        if (playbacks != null) {
            Timber.d( "we have %d playbacks", playbacks.length);
            for (Playback p : playbacks) {
                long playbackDateMillis = p.getUpdatedAt().getTime();
                // Playbacks before the start are clamped to delta 0 and land in week 0.
                long delta = Math.max(0, playbackDateMillis - startDateMillis);
                // delta / WEEK_IN_MILLIS is long division and already truncated. For example, 8
                // days after the start gives 691,200,000 / 604,800,000 = 1, the second week. Week
                // indices here are 0-based, one less than in getCurrentWeek.
                int weekThen = (int) Math.floor(delta / WEEK_IN_MILLIS);
                Timber.d( "Playback %d - delta %d -> week %d",
                        playbackDateMillis, delta, weekThen);

                // Playbacks from after the last plan week are skipped rather than counted.
                if(weekThen < 0 || weekThen >= progress.length){
                    continue;
                }
                progress[weekThen] += 1;
            }
        }
        return progress;
    }

    public long getRecommendedWeeklyWorkouts() {
        return recommendedWeeklyWorkouts;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    /**
     * week is a 0-based index as produced by getProgress; returns 0 before getProgress has run or
     * when week is past the last entry.
     */
    public int getWeekProgress(int week) {
        int workoutsThisWeek = 0;
        if (progress != null && progress.length != 0 && week < progress.length) {
            workoutsThisWeek = progress[week];
        }
        return workoutsThisWeek;
    }

    /**
     * The program counts as finished once the start lies more than 7 × plans.length calendar days
     * before now. With 4 plans, a start 29 days ago counts as finished and one 27 days ago does
     * not. Requires plans and programStarted to be non-null.
     */
    public boolean isProgramFinished() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -(7 * plans.length));
        return cal.getTimeInMillis() > programStarted.getTime();
    }

    /**
     * Compares a week number against the plan count only; with 4 plans, 4 and above count as
     * finished.
     */
    public boolean isProgramFinished(int week) {
        return week >= plans.length;
    }

    public void setImage(Image media) {
        this.image = media;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setNextWorkout(long nextWorkoutId) {
        this.nextWorkoutId = nextWorkoutId;
    }

    public void setPlans(ProgramInfo.Plan[] plans) {
        this.plans = plans;
    }

    public void setPlaybacks(Playback[] playbacks) {
        this.playbacks = playbacks;
    }

    public void setProgramEnd(Date programEnd) {
        this.programEnd = programEnd;
    }

    public void setProgramStarted(Date day) {
        this.programStarted = day;
    }

    public void setRecommendedWeeklyWorkouts(long recommendedWeeklyWorkouts) {
        this.recommendedWeeklyWorkouts = recommendedWeeklyWorkouts;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves out the start and end dates and progress.
     */
    @Override
    public String toString() {
        return "Coach{" +
                "title='" + title + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", recommendedWeeklyWorkouts=" + recommendedWeeklyWorkouts +
                ", image=" + image +
                ", plans=" + Arrays.toString(plans) +
                ", nextWorkoutId=" + nextWorkoutId +
                ", playbacks=" + Arrays.toString(playbacks) +
                '}';
    }

    /**
     * Covers every field, including the derived progress array; Arrays.equals compares plans and
     * playbacks element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coach coach = (Coach) o;

        if (recommendedWeeklyWorkouts != coach.recommendedWeeklyWorkouts) return false;
        if (nextWorkoutId != coach.nextWorkoutId) return false;
        if (title != null ? !title.equals(coach.title) : coach.title != null) return false;
        if (shortDescription != null ? !shortDescription.equals(coach.shortDescription) : coach.shortDescription != null)
            return false;
        if (longDescription != null ? !longDescription.equals(coach.longDescription) : coach.longDescription != null)
            return false;
        if (image != null ? !image.equals(coach.image) : coach.image != null) return false;
        if (!Arrays.equals(plans, coach.plans)) return false;
        if (!Arrays.equals(playbacks, coach.playbacks)) return false;
        if (programStarted != null ? !programStarted.equals(coach.programStarted) : coach.programStarted != null)
            return false;
        if (programEnd != null ? !programEnd.equals(coach.programEnd) : coach.programEnd != null)
            return false;
        return Arrays.equals(progress, coach.progress);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
        result = 31 * result + (int) (recommendedWeeklyWorkouts ^ (recommendedWeeklyWorkouts >>> 32));
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(plans);
        result = 31 * result + (int) (nextWorkoutId ^ (nextWorkoutId >>> 32));
        result = 31 * result + Arrays.hashCode(playbacks);
        result = 31 * result + (programStarted != null ? programStarted.hashCode() : 0);
        result = 31 * result + (programEnd != null ? programEnd.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(progress);
        return result;
    }
}
