/*
 * Reacts to the completion of a Task<Void>: on success it passes one message to access$32400 and
 * on failure another. On failure it also calls onRemoteDisplaySessionError(new Status(2202)) on
 * the Callbacks object from zzbs.get(), but only when that is not null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StopRemoteDisplayListener implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService service;

    StopRemoteDisplayListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$32400(this.service, "remote display stopped");
        } else {
            CastRemoteDisplayLocalService.access$32400(this.service, "Unable to stop the remote display, result unsuccessful");
            if (this.service.zzbs.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.service.zzbs.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        }
        // This runs with null after either branch, whether the task succeeded or not.
        CastRemoteDisplayLocalService.access$36400(this.service, null);
    }
}
