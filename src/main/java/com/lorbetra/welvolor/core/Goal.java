/*
 * Maps the two goal strings to their R.string ids. Because equals is called on the constant, null
 * or any other string yields the unknown field, which is not final.
 */
package com.lorbetra.welvolor.core;

public final class Goal {

    public static final String LOSE_WEIGHT = "lose-weight";
    public static final String GET_FIT = "fitness";

    public static final int LOCALE_LOSE_WEIGHT = R.string.goal_loseweight;
    public static final int LOCALE_GET_FIT = R.string.goal_getfit;
    public static int unknown = R.string.unknown;

    public static int getLocalized(String goal) {
        if (LOSE_WEIGHT.equals(goal)) return LOCALE_LOSE_WEIGHT;
        if (GET_FIT.equals(goal)) return LOCALE_GET_FIT;
        return unknown;
    }
}
