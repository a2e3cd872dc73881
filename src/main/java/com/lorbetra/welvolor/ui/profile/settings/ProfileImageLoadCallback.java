/*
 * Picasso callback for the profile image load: logs success or failure with the source URL and, on
 * failure, puts the placeholder resource into the activity's image view.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import com.squareup.picasso.Callback;

import timber.log.Timber;

/**
 * Logs the loading of the profile image; when it fails, the placeholder stays.
 */
final class ProfileImageLoadCallback implements Callback {
    private final SettingsActivity activity;
    private final String url;
    private final int placeholder;

    ProfileImageLoadCallback(SettingsActivity activity, String url, int placeholder) {
        this.activity = activity;
        this.url = url;
        this.placeholder = placeholder;
    }

    @Override
    public void onSuccess() {
        Timber.d("profile image loaded from %s", url);
    }

    @Override
    public void onError(Exception e) {
        Timber.e(e, "profile image failed to load from %s", url);
        // The view field may be null; then only the log entry is written.
        if (activity.profileImage != null) {
            activity.profileImage.setImageResource(placeholder);
        }
    }
}
