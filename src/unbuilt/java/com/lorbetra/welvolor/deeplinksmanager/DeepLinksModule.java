/*
 * Builds a DeepLinkMainManagerImpl and registers the seventeen known deep links from
 * DeepLinksModuleKt before returning it. Each call makes a separate manager, so registrations are
 * never shared between calls.
 */
package com.lorbetra.welvolor.deeplinksmanager;

public final class DeepLinksModule {
    public final DeepLinkMainManager provideDeepLinksManager() {
        // The manager is typed as the interface, so only registerDeepLink and resolve are
        // reachable here.
        DeepLinkMainManager manager = new DeepLinkMainManagerImpl();
        // Links are read through the getters at call time. A collection, workout or sales-page
        // link replaced earlier through a DeepLinksModuleKt setter is the one registered. The
        // first getter call also runs that class's static initializer.
        manager.registerDeepLink(DeepLinksModuleKt.getCollectionDetailDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getWorkoutDetailDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSalesPageDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSalesPopupYear());
        manager.registerDeepLink(DeepLinksModuleKt.getHomePageDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getTodayDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getExploreDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getLibraryDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getProfileDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getMeditationDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSandwichExerciseDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSandwichMusicForFocusDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSandwichSleepMusicDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSandwichMeditationDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSandwichDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getSandwichNutritionDeepLink());
        manager.registerDeepLink(DeepLinksModuleKt.getNutritionDeepLink());
        return manager;
    }
}
