/*
 * Dagger module that supplies two managers. The first is a deep link manager preloaded with all
 * eighteen top-level KnownDeepLink values from DeepLinksModuleKt. The second is a deferred deep
 * link manager built from the injected Context.
 */
package com.lorbetra.welvolor.deeplinksmanager

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DeepLinksModule {
    /**
     * Not scoped as a singleton, so each injection point gets a fresh DeepLinkMainManagerImpl with
     * all registrations replayed.
     */
    @Provides
    fun provideDeepLinksManager(): DeepLinkMainManager {
        return DeepLinkMainManagerImpl().apply {
            registerDeepLink(collectionDetailDeepLink)
            registerDeepLink(workoutDetailDeepLink)
            registerDeepLink(salesPageDeepLink)
            registerDeepLink(salesPopupYear)
            registerDeepLink(homePageDeepLink)
            registerDeepLink(todayDeepLink)
            registerDeepLink(exploreDeepLink)
            registerDeepLink(libraryDeepLink)
            registerDeepLink(profileDeepLink)
            registerDeepLink(meditationDeepLink)
            registerDeepLink(sandwichExerciseDeepLink)
            registerDeepLink(sandwichMusicForFocusDeepLink)
            registerDeepLink(sandwichSleepMusicDeepLink)
            registerDeepLink(sandwichMeditationDeepLink)
            registerDeepLink(sandwichDeepLink)
            registerDeepLink(sandwichNutritionDeepLink)
            registerDeepLink(dailyPLanEditDeepLink)
            registerDeepLink(nutritionDeepLink)
        }
    }

    /**
     * Singleton-scoped, so one DeferredDeeplinkManagerImpl is shared. The Context it needs must be
     * bound elsewhere in the Dagger graph.
     */
    @Provides
    @Singleton
    fun provideDeferredDeeplinkManager(
        context: Context,
    ): DeferredDeeplinkManager {
        return DeferredDeeplinkManagerImpl(context)
    }
}
