/*
 * Holds onboarding answers in static fields reached through the single INSTANCE: gender, goal,
 * birthday, height and weight with their unit strings, an optional weight goal, activity level,
 * fitness level and an ID string. Because the fields are static, every reference shares one set of
 * values, and each setter overwrites one of them. empty() restores all the defaults in place and
 * returns the same object, so calls can chain from it. Nothing validates input, so each getter
 * returns whatever was last set, null included.
 */
package com.lorbetra.welvolor.core.models;

import com.lorbetra.welvolor.core.FitnessLevel;
import com.lorbetra.welvolor.core.OnboardingActivityLevel;

import org.jetbrains.annotations.Nullable;

import java.util.Date;

public final class OnboardingInfo {

    private static String gender = "";

    private static String goal = "";

    /**
     * Defaults to the time the class loads; empty() resets it to the time of that call.
     */
    private static Date birthday = new Date();

    /**
     * Zero is the unset default, and empty() restores it; heightType holds the matching unit
     * string.
     */
    private static int height = 0;

    private static String heightType = "";

    private static float weight = 0;

    private static String weightType = "";

    /**
     * Boxed so it can be null when no goal is given, which means getWeightGoal may return null.
     */
    private static Float weightGoal = null; //optional

    private static OnboardingActivityLevel activityLevel = OnboardingActivityLevel.NON_LEVEL;

    private static String aID = "";

    /**
     * Null until set, unlike activityLevel, which defaults to NON_LEVEL.
     */
    private static FitnessLevel fitnessLevel = null;

    /**
     * The private constructor and this instance give one shared object, although the state would
     * be shared through the static fields either way.
     */
    public static final OnboardingInfo INSTANCE = new OnboardingInfo();

    private OnboardingInfo() {
    }

    /**
     * Resets each field to the same value its initialiser uses. After the call, only birthday
     * differs from a fresh class load, because it takes the current time.
     */
    public final OnboardingInfo empty(){
        gender = "";
        goal = "";
        birthday = new Date();
        height = 0;
        heightType = "";
        weight = 0;
        weightType = "";
        weightGoal = null;
        activityLevel = OnboardingActivityLevel.NON_LEVEL;
        aID = "";
        fitnessLevel = null;
        return this;
    }
    public final String getAID() {
        return aID;
    }

    public final OnboardingActivityLevel getActivityLevel() {
        return activityLevel;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes the saved
     * birthday.
     */
    public final Date getBirthday() {
        return birthday;
    }

    @Nullable
    public final FitnessLevel getFitnessLevel() {
        return fitnessLevel;
    }

    public final String getGender() {
        return gender;
    }

    public final String getGoal() {
        return goal;
    }

    public final int getHeight() {
        return height;
    }

    public final String getHeightType() {
        return heightType;
    }

    public final float getWeight() {
        return weight;
    }

    public final Float getWeightGoal() {
        return weightGoal;
    }

    public final String getWeightType() {
        return weightType;
    }

    /**
     * Writes the static field, so the change is visible through every reference to OnboardingInfo.
     */
    public final void setAID(String aID) {
        OnboardingInfo.aID = aID;
    }

    public final void setActivityLevel(OnboardingActivityLevel activityLevel) {
        OnboardingInfo.activityLevel = activityLevel;
    }

    public final void setBirthday(Date birthday) {
        OnboardingInfo.birthday = birthday;
    }

    public final void setFitnessLevel(@Nullable FitnessLevel fitnessLevel) {
        OnboardingInfo.fitnessLevel = fitnessLevel;
    }

    public final void setGender(String gender) {
        OnboardingInfo.gender = gender;
    }

    public final void setGoal(String goal) {
        OnboardingInfo.goal = goal;
    }

    public final void setHeight(int height) {
        OnboardingInfo.height = height;
    }

    public final void setHeightType(String heightType) {
        OnboardingInfo.heightType = heightType;
    }

    public final void setWeight(float weight) {
        OnboardingInfo.weight = weight;
    }

    public final void setWeightGoal(Float weightGoal) {
        OnboardingInfo.weightGoal = weightGoal;
    }

    public final void setWeightType(String weightType) {
        OnboardingInfo.weightType = weightType;
    }
}
