/*
 * Holds a service and a NotificationSettings object fixed at construction and, when run, passes
 * both to CastRemoteDisplayLocalService.access$30800, so that call can be deferred to whatever
 * thread runs this Runnable.
 */
package com.google.android.gms.cast;

final class NotificationSettingsRunnable implements Runnable {
    private final CastRemoteDisplayLocalService.NotificationSettings settings;
    private final CastRemoteDisplayLocalService service;

    NotificationSettingsRunnable(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.service = castRemoteDisplayLocalService;
        this.settings = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$30800(this.service, this.settings);
    }
}
