/*
 * Declares what a settings screen must offer: showing or hiding progress, messages and a
 * profile-update failure, and moving to other screens or the help center. It also covers reporting
 * purchase-restore outcomes, refreshing the app locale, and opening a language dialog that
 * receives the current language.
 */
package com.lorbetra.welvolor.settings;

import zendesk.configurations.Configuration;

public interface SettingsView {
    void showProgressbar();

    void hideProgressbar();

    void showMessage(String message);

    void updateAppLocale();

    void displayFailedToUpdateProfile();

    void goToToC();

    void goToPP();

    void goToWelcomeScreen();

    void goToHelpCenter(Configuration config);

    void goToPastWorkouts();

    void goToDownloads();

    void share();

    void goToImprint();

    void goToSalesPage();

    void onUserHasNoSubsToRestore();

    void onUserRestoredSubscription();

    void goToSubscriptionManagement();

    void goToWorkoutMusicSettings();

    void goToDebugMenu();

    void showLanguageChangeDialog(String currentLang);
}
