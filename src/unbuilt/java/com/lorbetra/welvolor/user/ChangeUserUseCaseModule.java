/*
 * Provider method that builds a ChangeUserUseCaseImpl from its five collaborators, passing them
 * through in the same order. Each call creates a new instance.
 */
package com.lorbetra.welvolor.user;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.usercore.UserCore;

public final class ChangeUserUseCaseModule {
    public final ChangeUserUseCase provideChangeUserUseCase(UserCore userCore, SendEvent sendEvent, TokenProvider tokenProvider, DeviceData deviceData, DayPartingStatus daypartingStatus) {
        return new ChangeUserUseCaseImpl(userCore, sendEvent, tokenProvider, deviceData, daypartingStatus);
    }
}
