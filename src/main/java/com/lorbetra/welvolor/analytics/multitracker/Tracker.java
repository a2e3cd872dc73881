package com.lorbetra.welvolor.analytics.multitracker;

import java.util.Currency;
import java.util.Date;

/**
 * Interface for analytics trackers.
 * Tracks events.
 */
public interface Tracker {
    /**
     * Logs an event.
     *
     * @param category The event's category.
     * @param values The event's values.
     */
    public void logEvent(String category, String... values);

    /**
     * Sets the tracker configuration.
     */
    public void setConfiguration(
            String organization,
            String debugNamespace,
            String loggingOutputType);

    /**
     * Sets a user ID.
     *
     * @param userId The user ID to set.
     */
    public void setUserData(Long userId);

    /**
     * Logs an error.
     *
     * @param error The error to log.
     */
    public void logError(String error);

    /**
     * Logs an exception.
     *
     * @param e The exception to log.
     */
    public void logException(Throwable e);

    /**
     * Logs an internal event.
     *
     * @param category The event's category.
     * @param values The event's values.
     */
    public void logInternal(String category, String... values);

    /**
     * Logs a login attempt.
     *
     * @param method How the user tried to log in.
     * @param success True if login was successful
     */
    public void logLogin(String method, boolean success);

    /**
     * Logs a signup attempt.
     *
     * @param method How the user tried to sign up.
     * @param success True if sign up was successful
     */
    public void logSignup(String method, boolean success);

    /**
     * Logs a shared item
     */
    public void logShare(String socialMediaChannel, String itemId,
                         String... itemTitles);

    /**
     * Logs an initiated purchase event (basically add to cart)
     */
    public void logInitiatedPurchase(
            double value,
            String currency,
            String product,
            String version);

    /**
     * Logs a purchase event
     */
    public void logPurchase(String username,
                            String productId,
                            String productTitle,
                            String productVariant,
                            double price,
                            String category,
                            String affiliation,
                            int quantity,
                            String coupon,
                            Currency currency,
                            String receipt);

        /**
         * Logs invite
         */
        public void logInvite(String firstName,
                              String lastName);

    /**
     * Logs a signup.
     */
    public void customLogSignup(
            String username,
            String email,
            Date birthdate,
            String gender,
            String locale);



    /**
     * Whether the track should log the events or
     * ignore them.
     *
     * @return True if logging should occur, false if not.
     */
    public boolean isLogging();
}
