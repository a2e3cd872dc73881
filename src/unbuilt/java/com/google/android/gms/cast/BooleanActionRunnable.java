/*
 * Wraps a call to CastRemoteDisplayLocalService.access$34400 with a service and a boolean fixed at
 * construction, so it can be posted and run later as a Runnable.
 */
package com.google.android.gms.cast;

final class BooleanActionRunnable implements Runnable {
    private final boolean flag;
    private final CastRemoteDisplayLocalService service;

    BooleanActionRunnable(CastRemoteDisplayLocalService castRemoteDisplayLocalService, boolean flag) {
        this.service = castRemoteDisplayLocalService;
        this.flag = flag;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$34400(this.service, this.flag);
    }
}
