/*
 * Dagger module that wires the dayparting feature. It provides singletons for two DAOs taken from
 * DaypartingDB, the notification scheduler, the remote repository, the status store and a
 * key-value storage. It also has unscoped providers for four presenters and for the
 * DayActionsUseCase they all take. Singletons are built once per component, while unscoped
 * providers build a new object for each injection.
 */
package com.lorbetra.welvolor

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailContract
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailPresenter
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailContract
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailPresenter
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsPresenter
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsContract
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsPresenter
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract
import com.lorbetra.welvolor.db.DaypartingDB
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao
import com.lorbetra.welvolor.db.reminder.ReminderDao
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler
import com.lorbetra.welvolor.notifications.DaypartsNotificationsSchedulerImpl
import com.lorbetra.welvolor.tokenprovider.TokenProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DaypartModule {

    /**
     * Both DAOs come from the database that DaypartingDB.getAppDatabase returns for the injected
     * context.
     */
    @Provides
    @Singleton
    fun reminderDao(context: Context): ReminderDao =
        DaypartingDB.getAppDatabase(context).reminderDao()

    @Provides
    @Singleton
    fun daypartActionsDao(context: Context): DaypartActionsDao =
        DaypartingDB.getAppDatabase(context).daypartActionsDao()

    @Provides
    @Singleton
    fun provideDaypartsNotificationsScheduler(resourceProvider: ResourceProvider): DaypartsNotificationsScheduler {
        // A single scheduler for the component, built from the resource provider.
        return DaypartsNotificationsSchedulerImpl(resourceProvider)
    }

    @Provides
    @Singleton
    fun provideRepository(
        tokenProvider: TokenProvider,
        apolloService: ApolloService
    ): DaypartRepository {
        // Remote repository backed by ApolloService, with the TokenProvider passed alongside it.
        return DayPartRepositoryImpl(tokenProvider, apolloService)
    }

    @Provides
    @Singleton
    fun provideDayPartingStatus(sharedPreferences: SharedPreferences): DayPartingStatus {
        // Bound here only as DayPartingStatus, though the class also implements the storage,
        // quiz-challenge and onboarding status interfaces.
        return DayPartingStatusImpl(
            sharedPreferences
        )
    }

    @Provides
    @Singleton
    fun keyValueStorage(context: Context): KeyValueStorage {
        // Opens the storage named daypart, which every DayActionsUseCase shares as one singleton.
        return KeyValueStorageFactory.create("daypart", context)
    }

    /**
     * Unscoped, so each injection builds a new presenter; JvmName fixes the JVM name of this
     * internal provider.
     */
    @Provides
    @JvmName("daypartsActionsPresenter\$dayparting_release")
    internal fun daypartsActionsPresenter(
        dayActionsUseCase: DayActionsUseCase,
        resourceProvider: ResourceProvider
    ): DaypartsActionsContract.Presenter {
        return DaypartsActionsPresenter(dayActionsUseCase, resourceProvider)
    }

    @Provides
    @JvmName("daypartsDetailPresenter\$dayparting_release")
    internal fun daypartsDetailPresenter(
        dayActionsUseCase: DayActionsUseCase,
        sendEvent: SendEvent
    ): DaypartsDetailContract.Presenter {
        return DaypartsDetailPresenter(
            dayActionsUseCase,
            sendEvent
        )
    }

    @Provides
    @JvmName("daypartsEditActionsPresenter\$dayparting_release")
    internal fun daypartsEditActionsPresenter(
        dayActionsUseCase: DayActionsUseCase,
        daypartRepository: DaypartRepository,
        resourceProvider: ResourceProvider

    ): DaypartsEditActionsContract.Presenter {
        // The presenter class comes from the daypartsdetail package and its contract from
        // daypartsonboarding. Besides the use case, it also takes the repository directly.
        return DaypartsEditActionsPresenter(dayActionsUseCase, daypartRepository, resourceProvider)
    }

    @Provides
    @JvmName("daypartsReminderDetailPresenter\$dayparting_release")
    internal fun daypartsReminderDetailPresenter(
        dayActionsUseCase: DayActionsUseCase,
        sendEvent: SendEvent
    ): DaypartsReminderDetailContract.Presenter {
        return DaypartsReminderDetailPresenter(
            dayActionsUseCase,
            sendEvent
        )
    }

    /**
     * Also unscoped: each presenter receives its own DayActionsUseCase, while the repository,
     * storage and DAOs it wraps are shared singletons.
     */
    @Provides
    @JvmName("dayActionsUseCase\$dayparting_release")
    internal fun dayActionsUseCase(
        daypartRepository: DaypartRepository,
        storage: KeyValueStorage,
        daypartActionsDao: DaypartActionsDao,
        reminderDao: ReminderDao
    ): DayActionsUseCase {
        return DayActionsUseCase(
            daypartRepository,
            storage,
            daypartActionsDao,
            reminderDao
        )
    }
}
