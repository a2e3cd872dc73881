/*
 * When run, passes a message holding the value of the service's zzcd flag to access$32400; only
 * when zzcd is false does it then pass a second message to access$37400 and call stopSelf on the
 * service.
 */
package com.google.android.gms.cast;

final class DelayedStartCheckRunnable implements Runnable {
    private final CastRemoteDisplayLocalService service;

    DelayedStartCheckRunnable(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    // Stops the service if it still has not been started after the delay
    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$32400(this.service, "onCreate after delay. The local service been started: " + this.service.zzcd);
        if (!this.service.zzcd) {
            CastRemoteDisplayLocalService.access$37400(this.service, "The local service has not been been started, stopping it");
            this.service.stopSelf();
        }
    }
}
