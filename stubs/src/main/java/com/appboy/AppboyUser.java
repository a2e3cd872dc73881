/*
 * Stand-in for the Braze (Appboy) SDK (not served here): the current user, whose attributes go to
 * the log through AppboyLogger.
 */
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.appboy.support.AppboyLogger;

public class AppboyUser {
    private final String userId;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setEmail(String email) {
        return set("email", email);
    }

    public boolean setFirstName(String firstName) {
        return set("first name", firstName);
    }

    public boolean setLastName(String lastName) {
        return set("last name", lastName);
    }

    public boolean setGender(Gender gender) {
        return set("gender", gender);
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        return set("date of birth", year + " " + month + " " + day);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return set(key, value);
    }

    /**
     * Only logs the attribute and always reports success; the Braze SDK stores it on the user for
     * upload.
     */
    private boolean set(String attribute, Object value) {
        AppboyLogger.i("Appboy", "user " + userId + ": " + attribute + " = " + value);
        return true;
    }
}
