/*
 * Maps the gender codes "m", "f" and "other" to string and drawable resource ids. The static
 * initializer sets the LOCALE_ ids once, when the class loads.
 */
package com.lorbetra.welvolor.core;

public final class Gender {
    public static final Gender INSTANCE;
    public static final String MALE = "m";
    public static final String FEMALE = "f";
    public static final String OTHER = "other";
    private static final int LOCALE_MALE;
    private static final int LOCALE_FEMALE;
    private static final int LOCALE_OTHER;

    /**
     * Calling equals on the constants means a null gender does not throw. Null and any code other
     * than the three known ones give R.string.unknown.
     */
    public static final int getLocalized(String gender) {
        return MALE.equals(gender) ? LOCALE_MALE : (FEMALE.equals(gender) ? LOCALE_FEMALE : (OTHER.equals(gender) ? LOCALE_OTHER : R.string.unknown));
    }

    /**
     * This is an instance method, reached through INSTANCE. It checks "f" first, then "m".
     * Everything else, including "other" and null, gets the non-binary avatar.
     */
    public final int getAvatar(String gender) {
        return FEMALE.equals(gender) ? R.drawable.ic_avatar_female : (MALE.equals(gender) ? R.drawable.ic_avatar_male : R.drawable.ic_avatar_non_binary);
    }

    public final int getLOCALE_MALE() {
        return LOCALE_MALE;
    }

    public final int getLOCALE_FEMALE() {
        return LOCALE_FEMALE;
    }

    private Gender() {
    }

    static {
        Gender instance = new Gender();
        INSTANCE = instance;
        LOCALE_MALE = R.string.gender_male;
        LOCALE_FEMALE = R.string.gender_female;
        LOCALE_OTHER = R.string.gender_other;
    }
}
