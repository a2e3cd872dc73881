/*
 * Reports the stored user's id through the Continuation interface. load checks whether the
 * database holds a valid user, converts it to a User, and completes with a Success carrying its
 * id. When no valid user is stored, it completes with a Failure instead.
 */
package com.lorbetra.welvolor.db;

import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.net.Failure;
import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.core.net.Success;
import com.lorbetra.welvolor.user.User;

import common.CollectionHelper;

import coroutine.CancellableContinuation2;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class LoadUserIdUseCase {
    private final DeviceData deviceData;
    private final Database database;

    public final Object load(Continuation<? super Result<Long>> completion) {

        // The caller's continuation is intercepted and wrapped, so it can be resumed and its
        // result read back within this same call.
        CancellableContinuation2 cancellable = new CancellableContinuation2(CollectionHelper.intercepted(completion));

        Result result;

        if(database.hasValidUser()) {
            DatabaseUser databaseUser = database.getUser();
            User user = DatabaseUserFactoryKt.toUser(databaseUser, deviceData);

            result = new Success<>(user.getId());

        } else {
            result = new Failure(new Throwable("user is not in db"));
        }
        // resumed at once, so the result is handed back without suspending
        cancellable.resumeWith(result);
        return cancellable.getResult();
    }

    @Inject
    public LoadUserIdUseCase(DeviceData deviceData, Database database) {
        this.deviceData = deviceData;
        this.database = database;
    }
}
