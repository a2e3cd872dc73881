/*
 * Returns the stored user's id as a Success when the database holds a valid user, and a Failure
 * otherwise.
 */
package com.lorbetra.welvolor.db

import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import javax.inject.Inject

class LoadUserIdUseCase @Inject constructor(private val deviceData: DeviceData,
                                            private val database: Database) {
    suspend fun load(): Result<Long> {
        return if (database.hasValidUser()) {
            // The stored row is converted to a full User only so that its id can be read.
            Success(database.user.toUser(deviceData).id)

        } else
            Failure(Throwable("user is not in db"))
    }
}
