/*
 * A Dagger module that supplies one LogoutUseCase to the graph. Dagger resolves all seven
 * parameters from other bindings, including the notification scheduler and DayActionsUseCase.
 */
package com.lorbetra.welvolor

import android.content.Context
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.logout.LogoutUseCase
import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.usercore.UserCore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogoutUseCaseModule {
    /**
     * Singleton scope makes the component build the use case once and share it with every
     * injection site.
     */
    @Singleton
    @Provides
    fun providesLogoutUseCase(userManager: UserManager,
                              userCore: UserCore,
                              context: Context,
                              sendEvent: SendEvent,
                              scheduler: DaypartsNotificationsScheduler,
                              dayActionsUseCase: DayActionsUseCase,
                              reservoirManager: ReservoirManager
    ): LogoutUseCase {
        // The arguments are positional, so their order must match the LogoutUseCase constructor.
        return LogoutUseCase(userManager, userCore, context, sendEvent, scheduler, dayActionsUseCase, reservoirManager)
    }
}
