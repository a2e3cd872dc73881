package com.lorbetra.welvolor.ui.profile.settings;

import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Saves the picked language, in the order en, de, fr, es, it, pt of the dialog.
 */
final class LanguageListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;

    LanguageListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        final String[] languages = {"en", "de", "fr", "es", "it", "pt"};
        if (index >= 0 && index < languages.length) {
            activity.user.setLanguage(languages[index]);
            activity.getPresenter().saveUser(activity.user);
        }
    }
}
