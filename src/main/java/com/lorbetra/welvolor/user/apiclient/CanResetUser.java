package com.lorbetra.welvolor.user.apiclient;

/**
 * Two separate resets: the whole user, or only the stored language code.
 */
public interface CanResetUser {
    /**
     * Resets the user.
     */
    void reset();

    /**
     * Sets a new language code.
     */
    void resetLanguage(String lang);
}
