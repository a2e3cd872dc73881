/*
 * Collects a user's program setup choices, namely equipment, week start, a boolean array of
 * workout days, activity level, weight and height with their unit strings, and the chosen
 * program's id, name, recommended days and image URI. It is a mutable bean that moves between
 * Android components as a Parcelable. The Parcel constructor reads fields back in exactly the
 * order writeToParcel writes them, so the two must change together.
 */
package com.lorbetra.welvolor.model.program;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ProgramSetup implements Parcelable {
    public static final String EXTRA_NAME = "extra_program_setup";

    /**
     * Raw Creator that rebuilds instances through the Parcel constructor, as Android needs for
     * unparceling.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ProgramSetup createFromParcel(Parcel in) {
            return new ProgramSetup(in);
        }

        @Override
        public ProgramSetup[] newArray(int size) {
            return new ProgramSetup[size];
        }
    };

    /**
     * These int choices start at -1 until set; weight, height, recommended days and programId
     * start at 0.
     */
    private int hasEquipment = -1;
    private int startOfWeek = -1;
    /**
     * Allocated with seven slots; the Parcel constructor fills this existing array in place, and
     * Android's readBooleanArray rejects a stored array of another length.
     */
    private boolean[] workoutDays = new boolean[7];
    private int activityLevel = -1;
    private float weight;
    private String weightType;
    private float height;
    private String heightType;
    private String programName;
    private int programRecommendedDays;
    private String programImageUri;
    private long programId;

    public ProgramSetup() {
    }

    /**
     * Fills only the program fields; the user choices keep their defaults.
     */
    public ProgramSetup(long id, String name, int recommendedWorkouts, String programImage) {
        this.programId = id;
        this.programName = name;
        this.programRecommendedDays = recommendedWorkouts;
        this.programImageUri = programImage;
    }

    /**
     * Reads in the exact order writeToParcel writes; reordering either side silently swaps fields
     * of the same type.
     */
    public ProgramSetup(Parcel in) {
        hasEquipment = in.readInt();
        startOfWeek = in.readInt();
        in.readBooleanArray(workoutDays);
        activityLevel = in.readInt();
        weight = in.readFloat();
        weightType = in.readString();
        height = in.readFloat();
        heightType = in.readString();
        programName = in.readString();
        programRecommendedDays = in.readInt();
        programImageUri = in.readString();
        programId = in.readLong();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getActivityLevel() {
        return activityLevel;
    }

    public int getHasEquipment() {
        return hasEquipment;
    }

    public float getHeight() {
        return height;
    }

    public String getHeightType() {
        return heightType;
    }

    public long getProgramId() {
        return programId;
    }

    public String getProgramImageUri() {
        return programImageUri;
    }

    public String getProgramName() {
        return programName;
    }

    public int getProgramRecommendedDays() {
        return programRecommendedDays;
    }

    public int getStartOfWeek() {
        return startOfWeek;
    }

    public float getWeight() {
        return weight;
    }

    public String getWeightType() {
        return weightType;
    }

    /**
     * Returns the internal array itself, so writes through it change this setup.
     */
    public boolean[] getWorkoutDays() {
        return workoutDays;
    }

    public void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setHasEquipment(int hasEquipment) {
        this.hasEquipment = hasEquipment;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHeightType(String heightType) {
        this.heightType = heightType;
    }

    /**
     * Takes an int that is widened into the long id.
     */
    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setProgramImageUri(String programImageUri) {
        this.programImageUri = programImageUri;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramRecommendedDays(int programRecommendedDays) {
        this.programRecommendedDays = programRecommendedDays;
    }

    public void setStartOfWeek(int startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    /**
     * Stores the given array itself; keep it seven long so the Parcel constructor can read it
     * back.
     */
    public void setWorkoutDays(boolean[] workoutDays) {
        this.workoutDays = workoutDays;
    }

    @Override
    public String toString() {
        return "ProgramSetup{" +
                "hasEquipment=" + hasEquipment +
                ", startOfWeek=" + startOfWeek +
                ", workoutDays=" + Arrays.toString(workoutDays) +
                ", activityLevel=" + activityLevel +
                ", weight=" + weight +
                ", weightType='" + weightType + '\'' +
                ", height=" + height +
                ", heightType='" + heightType + '\'' +
                ", programName='" + programName + '\'' +
                ", programRecommendedDays=" + programRecommendedDays +
                ", programImageUri='" + programImageUri + '\'' +
                ", programId=" + programId +
                '}';
    }

    /**
     * Writes in the order the Parcel constructor reads; the string fields may be null, which
     * writeString accepts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasEquipment);
        dest.writeInt(startOfWeek);
        dest.writeBooleanArray(workoutDays);
        dest.writeInt(activityLevel);
        dest.writeFloat(weight);
        dest.writeString(weightType);
        dest.writeFloat(height);
        dest.writeString(heightType);
        dest.writeString(programName);
        dest.writeInt(programRecommendedDays);
        dest.writeString(programImageUri);
        dest.writeLong(programId);
    }
}
