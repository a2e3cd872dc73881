/*
 * Dagger module that binds ChangeUserUseCase by passing its five injected dependencies, unchanged
 * and in order, to ChangeUserUseCaseImpl.
 */
package com.lorbetra.welvolor.user

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.usercore.UserCore
import dagger.Module
import dagger.Provides

@Module
class ChangeUserUseCaseModule {

    /**
     * There is no scope annotation, so Dagger runs this method and builds a new
     * ChangeUserUseCaseImpl for every request.
     */
    @Provides
    fun provideChangeUserUseCase(
        userCore: UserCore,
        sendEvent: SendEvent,
        tokenProvider: TokenProvider,
        deviceData: DeviceData,
        daypartingStatus: DayPartingStatus,
    ): ChangeUserUseCase {
        return ChangeUserUseCaseImpl(
            userCore,
            sendEvent,
            tokenProvider,
            deviceData,
            daypartingStatus,
        )
    }
}
