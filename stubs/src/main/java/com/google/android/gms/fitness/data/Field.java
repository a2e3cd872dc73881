/*
 * Stand-in for Play services Fitness (not served here): a field of a data type.
 */
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_ACTIVITY = new Field("activity");
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_WEIGHT = new Field("weight");
    public static final Field FIELD_VOLUME = new Field("volume");
    public static final Field FIELD_AVERAGE = new Field("average");
    public static final Field FIELD_MAX = new Field("max");
    public static final Field FIELD_MIN = new Field("min");

    private final String name;

    /**
     * Unlike Play services, a field here has a name but no format.
     */
    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
