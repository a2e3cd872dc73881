/*
 * Stand-in for Play services Fitness (not served here): the value of one field of a data point.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private float floatValue;
    private int intValue;

    Value() {
    }

    public void setFloat(float value) {
        floatValue = value;
    }

    public void setInt(int value) {
        intValue = value;
    }

    /** The activity of a segment is not read back here. */
    public void setActivity(String activity) {
    }

    public float asFloat() {
        return floatValue;
    }

    public int asInt() {
        return intValue;
    }
}
