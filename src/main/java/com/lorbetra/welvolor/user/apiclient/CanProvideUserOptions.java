package com.lorbetra.welvolor.user.apiclient;

import java.time.LocalDate;

/**
 * Dates are LocalDate values with day precision and no time or zone. Each save method pairs with
 * the getter that reads the same date back.
 */
public interface CanProvideUserOptions {
    /**
     * Updates the session.
     */
    void updateSession();

    /**
     * Updates the session timestamp.
     */
    void updateSessionTimestamp();

    /**
     * Saves the date when the app was last active.
     */
    void saveAppLastActive();

    /**
     *
     * @return date when the app was last active
     */
    LocalDate getAppLastActive();

    /**
     * Saves the date when welcome back was last shown.
     */
    void saveLastWelcomeBackShow();

    /**
     *
     * @return last day welcome back was shown
     */
    LocalDate getLastWelcomeBackShow();

    /**
     * Records whether the user has rated the app in the NPS survey.
     */
    void updateNPSRated(boolean result);
}
