/*
 * Records a newly authenticated user. It sets the API token, the analytics user IDs and the
 * day-parting availability, then writes the core user record on GlobalScope. The write is
 * fire-and-forget, so saveNewUser returns before it finishes and the caller cannot cancel it. A
 * null abToken, language or isGuest is replaced by the device ID, the device language or false.
 */
package com.lorbetra.welvolor.user

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.usercore.UserCore
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeUserUseCaseImpl(
    private val userCore: UserCore,
    private val sendEvent: SendEvent,
    private val tokenProvider: TokenProvider,
    private val deviceData: DeviceData,
    private val daypartingStatus: DayPartingStatus,
) : ChangeUserUseCase {

    override suspend fun deleteUserData() {
        userCore.deleteUserData()
    }

    override fun saveNewUser(
        id: Long,
        abToken: String?,
        token: String,
        isGuest: Boolean?,
        language: String?
    ) {
        // Runs synchronously, so the token and analytics IDs are set before the launched database
        // write.
        updateUserTokenAndAnalyticsIDs(id, token)
        // Case-sensitive: "EN" or a null language gives false. The raw argument is used here, not
        // the device-language fallback.
        daypartingStatus.isAvailable = language.equals("en", ignoreCase = false)
        GlobalScope.launch {
            userCore.persistCoreUserData(
                UserDbCoreModel(
                    id = id,
                    abToken = abToken ?: deviceData.deviceId,
                    token = token,
                    language = language ?: deviceData.language,
                    isGuest = isGuest ?: false
                )
            )
        }
    }

    override fun updateUserTokenAndAnalyticsIDs(userId: Long, token: String) {
        tokenProvider.setToken(AppToken.fromString(token))
        sendEvent.setAmplitudeUserId(userId)
        MultiTracker.getInstance().setConfiguration("", "external_id", userId.toString())
    }
}
