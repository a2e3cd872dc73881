/*
 * Holds one workout program as mapped by Gson: annotated fields take their JSON keys from
 * SerializedName, while unannotated ones such as id, title, image, plans and category use their
 * own field names under Gson's default naming, and a few (tag, completion state) are filled only
 * through setters. Most getters return the stored value unchanged, but the photo and square image
 * getters fall back to the main image and the duration getter falls back to the plan count.
 * Equality and hashing cover only a subset of fields, so flags, extra images, workouts, category
 * and tag never affect them. Two nested value types, Plan and SuccessStory, describe weekly plans
 * and a testimonial.
 */
package com.lorbetra.welvolor.workout;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class ProgramInfo {

    /**
     * Sentinel id that isAProgram checks against; any other id counts as a program, including the
     * 0 that the no-argument constructor leaves in place.
     */
    public static final long IS_NOT_A_PROGRAM = -15;

    private long id;
    private String title;
    private Image image;

    @SerializedName("recommended_weekly_workouts")
    private long weeklyWorkouts;
    @SerializedName("workout_count")
    private long workoutCount;
    @SerializedName("program_duration")
    private long programDuration;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("long_description")
    private String longDescription;
    /**
     * The JSON key is plural, but it is mapped onto a single SuccessStory object, not a list.
     */
    @SerializedName("success_stories")
    private SuccessStory successStory;
    @SerializedName("new")
    private boolean isNew;
    @SerializedName("featured")
    private boolean isFeatured;
    @SerializedName("featured_description")
    private String featureDescription;
    @SerializedName("workouts")
    private List<WorkoutInfo> workouts;
    @SerializedName("final_week_plan")
    private Plan finalWeekPlan;

    /**
     * Unannotated, so the JSON key is "plans"; its length also drives getProgramDuration when no
     * duration is stored.
     */
    private Plan[] plans;

    /**
     * Arbitrary caller data, set only through setTag and never read by equals or hashCode.
     */
    private Object tag;

    /**
     * Boxed so that isUserSubscribed returns a Boolean; it starts false, but
     * setUserSubscribed(null) can make it null, so callers that unbox it must check for null
     * first.
     */
    private Boolean isUserSubscribed = false;

    @SerializedName("free")
    private boolean isFree = false;

    private boolean hasBeenCompleted = false;
    /**
     * Stays 0 unless setIndexLastCompletedWorkout is called; no constructor assigns it.
     */
    private int indexLastCompletedWorkout;

    @SerializedName("portrait")
    private Image portraitImage;
    @SerializedName("landscape")
    private Image landscapeImage;
    @SerializedName("square_image")
    private Image squareImage;

    @SerializedName("preview_video")
    private Video previewVideo;

    /**
     * Read from its own key and kept apart from workoutCount; nothing keeps the two counts in
     * step, and only workoutCount takes part in equals.
     */
    @SerializedName("number_of_workouts")
    private int numberOfWorkouts;
    private String category;

    @SerializedName("photo")
    private Image photoImage;

    /**
     * With a no-argument constructor present, Gson can build instances through it, so the false
     * defaults in the field initializers are in place before JSON values are copied in.
     */
    public ProgramInfo() {
    }

    /**
     * Leaves successStory and plans null, so getProgramDuration returns the stored duration
     * exactly as passed, even when it is 0.
     */
    public ProgramInfo(long id, String title, long weeklyWorkouts, Image image, long workoutCount, long programDuration, String shortDescription, String longDescription) {
        this.id = id;
        this.title = title;
        this.weeklyWorkouts = weeklyWorkouts;
        this.image = image;
        this.workoutCount = workoutCount;
        this.programDuration = programDuration;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
    }

    /**
     * The plans array is stored by reference, so later changes to that array show through getPlan,
     * equals and hashCode.
     */
    public ProgramInfo(long id, String title, long weeklyWorkouts, Image image, long workoutCount, long programDuration, String shortDescription, String longDescription, SuccessStory successStory, Plan[] plans) {
        this.id = id;
        this.title = title;
        this.weeklyWorkouts = weeklyWorkouts;
        this.image = image;
        this.workoutCount = workoutCount;
        this.programDuration = programDuration;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.successStory = successStory;
        this.plans = plans;
    }

    public ProgramInfo(long id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Wraps the url in a new Image with id 1, name "image" and 1f, passing the url as both of the
     * last two arguments; because the photo and square getters fall back to image, this url also
     * serves them.
     */
    public ProgramInfo(long id, String title, String url) {
        this.id = id;
        this.title = title;
        this.image = new Image(1L, "image", 1f, url, url);
    }

    public String getCategory() {
        return category;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }

    public Plan getFinalWeekPlan() {
        return finalWeekPlan;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public int getIndexLastCompletedWorkout() {
        return indexLastCompletedWorkout;
    }

    public Image getLandscapeImage() {
        return landscapeImage;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public int getNumberOfWorkouts() {
        return numberOfWorkouts;
    }

    /**
     *
     * @return Photo image, or the main image if no photo is set
     */
    public Image getPhotoImage() {
        // Calling setPhotoImage(null) restores the fallback to the main image.
        return photoImage == null ? image : photoImage;
    }

    public Plan[] getPlan() {
        return plans;
    }

    public Image getPortraitImage() {
        return portraitImage;
    }

    public Video getPreviewVideo() {
        return previewVideo;
    }

    public long getProgramDuration() {
        // The duration falls back to the plan count only when the stored duration is exactly 0.
        // For example, a stored 0 with 4 plans returns 4, a stored 6 with 4 plans returns 6, and a
        // stored 0 with null plans returns 0. equals compares the raw field, so two programs whose
        // getters both return 4 can still be unequal.
        if (programDuration == 0 && plans != null) {
            return plans.length;
        }
        return programDuration;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Image getSquareImage() {
        // Same fallback as getPhotoImage; the portrait and landscape getters have none and may
        // return null.
        return squareImage == null ? image : squareImage;
    }

    public SuccessStory getSuccessStory() {
        return successStory;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public long getWeeklyWorkouts() {
        return weeklyWorkouts;
    }

    public long getWorkoutCount() {
        return workoutCount;
    }

    public List<WorkoutInfo> getWorkouts() {
        return workouts;
    }

    public boolean hasBeenCompleted() {
        return this.hasBeenCompleted;
    }

    public boolean isAProgram() {
        // With id -15 this returns false; with 0 or any other id it returns true.
        return this.id != IS_NOT_A_PROGRAM;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isNew() {
        return isNew;
    }

    public Boolean isUserSubscribed() {
        return isUserSubscribed;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setFinalWeekPlan(Plan finalWeekPlan) {
        this.finalWeekPlan = finalWeekPlan;
    }

    public void setHasBeenCompleted(boolean hasBeenCompleted) {
        this.hasBeenCompleted = hasBeenCompleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setIndexLastCompletedWorkout(int indexLastCompletedWorkout) {
        this.indexLastCompletedWorkout = indexLastCompletedWorkout;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPhotoImage(Image photoImage) {
        this.photoImage = photoImage;
    }

    public void setPlan(Plan[] plans) {
        this.plans = plans;
    }

    public void setProgramDuration(long programDuration) {
        this.programDuration = programDuration;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSquareImage(Image squareImage) {
        this.squareImage = squareImage;
    }

    public void setSuccessStory(SuccessStory successStory) {
        this.successStory = successStory;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserSubscribed(Boolean userSubscribed) {
        isUserSubscribed = userSubscribed;
    }

    public void setWeeklyWorkouts(long weeklyWorkouts) {
        this.weeklyWorkouts = weeklyWorkouts;
    }

    public void setWorkoutCount(long workoutCount) {
        this.workoutCount = workoutCount;
    }

    public void setWorkouts(List<WorkoutInfo> workouts) {
        this.workouts = workouts;
    }

    @Override
    public String toString() {
        // Workouts are shown only as their count, or as "null" when the list is absent, which
        // keeps the string short; plans are expanded through Arrays.toString.
        return "ProgramInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", category='" + category + '\'' +
                ", indexLastCompletedWorkout=" + indexLastCompletedWorkout +
                ", hasBeenCompleted=" + hasBeenCompleted +
                ", weeklyWorkouts=" + weeklyWorkouts +
                ", image=" + image +
                ", portraitImage=" + portraitImage +
                ", landscapeImage=" + landscapeImage +
                ", squareImage=" + squareImage +
                ", photoImage=" + photoImage +
                ", previewVideo=" + previewVideo +
                ", workoutCount=" + workoutCount +
                ", programDuration=" + programDuration +
                ", shortDescription='" + shortDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", successStory=" + successStory +
                ", isNew=" + isNew +
                ", isFeatured=" + isFeatured +
                ", featureDescription='" + featureDescription + '\'' +
                ", workouts=" + (workouts != null ? workouts.size() : null) +
                ", finalWeekPlan=" + finalWeekPlan +
                ", plans=" + Arrays.toString(plans) +
                ", tag=" + tag +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // ProgramInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ProgramInfo that = (ProgramInfo) o;

        // Primitive fields are compared first because these checks are cheap; the object fields
        // after them are compared null-safely, where two nulls count as equal.
        if (id != that.id) return false;
        if (weeklyWorkouts != that.weeklyWorkouts) return false;
        if (workoutCount != that.workoutCount) return false;
        if (programDuration != that.programDuration) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (shortDescription != null ? !shortDescription.equals(that.shortDescription) : that.shortDescription != null)
            return false;
        if (longDescription != null ? !longDescription.equals(that.longDescription) : that.longDescription != null)
            return false;
        if (successStory != null ? !successStory.equals(that.successStory) : that.successStory != null)
            return false;
        // Arrays.equals is true when both arrays are null, or when they have the same length and
        // each pair of elements is equal under Plan.equals.
        return Arrays.equals(plans, that.plans);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        // The fields hashed here are exactly the fields compared in equals, so equal objects
        // always produce equal hashes.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (int) (weeklyWorkouts ^ (weeklyWorkouts >>> 32));
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (int) (workoutCount ^ (workoutCount >>> 32));
        result = 31 * result + (int) (programDuration ^ (programDuration >>> 32));
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
        result = 31 * result + (successStory != null ? successStory.hashCode() : 0);
        // Arrays.hashCode returns 0 for a null array and otherwise combines each Plan.hashCode,
        // which matches the element-wise comparison in equals.
        result = 31 * result + Arrays.hashCode(plans);
        return result;
    }

    /**
     * A title and description pair, used both as an element of the plans array and as the final
     * week plan. Its fields are package-private, so classes in the same package can read them
     * directly, and Gson fills them by field name.
     */
    public static class Plan {
        String title;
        String description;

        public Plan() {
        }

        public Plan(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Plan plan = (Plan) o;

            if (title != null ? !title.equals(plan.title) : plan.title != null) return false;
            // Two plans are equal when both title and description match, with null equal only to
            // null.
            return description != null ? description.equals(plan.description) : plan.description == null;
        }

        @Override
        public int hashCode() {
            // Each field starts as 0 when null, and the running total is multiplied by 31 before
            // the next field is added, so swapping the title and description values gives a
            // different hash.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }
    }

    /**
     * A single testimonial with an image, a name, a role and a text, read from the
     * "success_stories" key of the enclosing program. All of its fields take part in its equals
     * and hashCode, so a change to any of them changes the equality of the program that holds it.
     */
    public static class SuccessStory {
        Image image;
        String name;
        String role;
        String text;

        public SuccessStory() {
        }

        public SuccessStory(Image image, String name, String role, String text) {
            this.image = image;
            this.name = name;
            this.role = role;
            this.text = text;
        }

        public Image getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public String getText() {
            return text;
        }

        public void setImage(Image image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SuccessStory that = (SuccessStory) o;

            if (image != null ? !image.equals(that.image) : that.image != null) return false;
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (role != null ? !role.equals(that.role) : that.role != null) return false;
            // The text check comes last, so this returns false as soon as the image, name or role
            // differ, and it treats two null texts as equal.
            return text != null ? text.equals(that.text) : that.text == null;
        }

        @Override
        public int hashCode() {
            // Mirrors equals field for field, in the same order, starting from the image hash or 0
            // when the image is null.
            int result = image != null ? image.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (role != null ? role.hashCode() : 0);
            result = 31 * result + (text != null ? text.hashCode() : 0);
            return result;
        }
    }
}
