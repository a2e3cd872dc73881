/*
 * Stand-in for Play services Fitness (not served here): the activity names that the app uses.
 */
package com.google.android.gms.fitness;

public class FitnessActivities {
    public static final String YOGA = "yoga";
}
