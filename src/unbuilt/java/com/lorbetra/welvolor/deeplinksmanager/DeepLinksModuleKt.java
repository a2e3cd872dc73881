/*
 * Holds the app's known deep links as static fields. Each is a DeepLink.KnownDeepLink built once
 * in the static initializer from a string key, a target screen, the shared default query
 * parameters and a fourth screen. Seventeen links are defined: fourteen are final, while the
 * collection, workout and sales-page links can be swapped through setters. DeepLinksModule reads
 * them all through the getters when it fills a manager. A swap made before that point changes what
 * gets registered, and one made afterwards leaves already built managers untouched.
 */
package com.lorbetra.welvolor.deeplinksmanager;

import params.QueryParams;

import checks.ParameterChecks;

public final class DeepLinksModuleKt {
    /**
     * This field is not final, so setCollectionDetailDeepLink can replace it after class
     * initialization; the same holds for the next two fields.
     */
    private static DeepLink.KnownDeepLink CollectionDetailDeepLink;

    private static DeepLink.KnownDeepLink WorkoutDetailDeepLink;

    private static DeepLink.KnownDeepLink SalesPageDeepLink;

    /**
     * From here on the fields are final. Each is assigned exactly once in the static block and has
     * a getter but no setter.
     */
    private static final DeepLink.KnownDeepLink SalesPopupYear;

    private static final DeepLink.KnownDeepLink HomePageDeepLink;

    private static final DeepLink.KnownDeepLink TodayDeepLink;

    private static final DeepLink.KnownDeepLink ExploreDeepLink;

    private static final DeepLink.KnownDeepLink LibraryDeepLink;

    private static final DeepLink.KnownDeepLink ProfileDeepLink;

    private static final DeepLink.KnownDeepLink MeditationDeepLink;

    private static final DeepLink.KnownDeepLink SandwichExerciseDeepLink;

    private static final DeepLink.KnownDeepLink SandwichMusicForFocusDeepLink;

    private static final DeepLink.KnownDeepLink SandwichSleepMusicDeepLink;

    private static final DeepLink.KnownDeepLink SandwichMeditationDeepLink;

    private static final DeepLink.KnownDeepLink SandwichNutritionDeepLink;

    private static final DeepLink.KnownDeepLink NutritionDeepLink;

    private static final DeepLink.KnownDeepLink SandwichDeepLink;

    /**
     * Returns whatever value is current, which is the link from the static block unless
     * setCollectionDetailDeepLink has run.
     */
    public static final DeepLink.KnownDeepLink getCollectionDetailDeepLink() {
        return CollectionDetailDeepLink;
    }

    public static final DeepLink.KnownDeepLink getExploreDeepLink() {
        return ExploreDeepLink;
    }

    public static final DeepLink.KnownDeepLink getHomePageDeepLink() {
        return HomePageDeepLink;
    }

    public static final DeepLink.KnownDeepLink getLibraryDeepLink() {
        return LibraryDeepLink;
    }

    public static final DeepLink.KnownDeepLink getMeditationDeepLink() {
        return MeditationDeepLink;
    }

    public static final DeepLink.KnownDeepLink getNutritionDeepLink() {
        return NutritionDeepLink;
    }

    public static final DeepLink.KnownDeepLink getProfileDeepLink() {
        return ProfileDeepLink;
    }

    public static final DeepLink.KnownDeepLink getSalesPageDeepLink() {
        return SalesPageDeepLink;
    }

    /**
     * Unlike the other getters, its name has no DeepLink suffix; it returns the link keyed
     * "salespopupyear".
     */
    public static final DeepLink.KnownDeepLink getSalesPopupYear() {
        return SalesPopupYear;
    }

    public static final DeepLink.KnownDeepLink getSandwichDeepLink() {
        return SandwichDeepLink;
    }

    public static final DeepLink.KnownDeepLink getSandwichExerciseDeepLink() {
        return SandwichExerciseDeepLink;
    }

    public static final DeepLink.KnownDeepLink getSandwichMeditationDeepLink() {
        return SandwichMeditationDeepLink;
    }

    public static final DeepLink.KnownDeepLink getSandwichMusicForFocusDeepLink() {
        return SandwichMusicForFocusDeepLink;
    }

    public static final DeepLink.KnownDeepLink getSandwichNutritionDeepLink() {
        return SandwichNutritionDeepLink;
    }

    public static final DeepLink.KnownDeepLink getSandwichSleepMusicDeepLink() {
        return SandwichSleepMusicDeepLink;
    }

    public static final DeepLink.KnownDeepLink getTodayDeepLink() {
        return TodayDeepLink;
    }

    public static final DeepLink.KnownDeepLink getWorkoutDetailDeepLink() {
        return WorkoutDetailDeepLink;
    }

    /**
     * ParameterChecks is given the argument before the assignment, so if that call throws, the
     * field keeps its previous link.
     */
    public static final void setCollectionDetailDeepLink(DeepLink.KnownDeepLink deepLink) {
        ParameterChecks.checkNotNullParameter(deepLink, "<set-?>");
        CollectionDetailDeepLink = deepLink;
    }

    public static final void setSalesPageDeepLink(DeepLink.KnownDeepLink deepLink) {
        ParameterChecks.checkNotNullParameter(deepLink, "<set-?>");
        SalesPageDeepLink = deepLink;
    }

    /**
     * Only managers built after this call see the new workout link; managers already filled keep
     * the one they registered.
     */
    public static final void setWorkoutDetailDeepLink(DeepLink.KnownDeepLink deepLink) {
        ParameterChecks.checkNotNullParameter(deepLink, "<set-?>");
        WorkoutDetailDeepLink = deepLink;
    }

    static {
        // One QueryParams instance is shared by every link built below.
        QueryParams defaultQueryParams = QueryParams.defaults;

        // The arguments are the string key, the target screen, the query parameters and a fourth
        // screen. Every link except NutritionDeepLink passes Screen.Home as that fourth screen.
        CollectionDetailDeepLink = new DeepLink.KnownDeepLink("collection", Screen.Collection.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        WorkoutDetailDeepLink = new DeepLink.KnownDeepLink("workout", Screen.Workout.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        // SalesPageDeepLink and SalesPopupYear both target Screen.Sales and differ only in their
        // key, "salespopupyearmonth" against "salespopupyear".
        SalesPageDeepLink = new DeepLink.KnownDeepLink("salespopupyearmonth", Screen.Sales.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        SalesPopupYear = new DeepLink.KnownDeepLink("salespopupyear", Screen.Sales.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        HomePageDeepLink = new DeepLink.KnownDeepLink("home", Screen.Home.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        TodayDeepLink = new DeepLink.KnownDeepLink("today", Screen.Today.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        ExploreDeepLink = new DeepLink.KnownDeepLink("explore", Screen.Explore.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        LibraryDeepLink = new DeepLink.KnownDeepLink("library", Screen.Library.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        // The profile link's key is "me", not "profile", so searching the keys for the field name
        // will not find it.
        ProfileDeepLink = new DeepLink.KnownDeepLink("me", Screen.Profile.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        MeditationDeepLink = new DeepLink.KnownDeepLink("meditation", Screen.Meditation.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        // The sandwich keys mix case, for example "sandwichExercise", while the keys above are all
        // lowercase.
        SandwichExerciseDeepLink = new DeepLink.KnownDeepLink("sandwichExercise", Screen.SandwichExercise.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        SandwichMusicForFocusDeepLink = new DeepLink.KnownDeepLink("sandwichMusicForFocus", Screen.SandwichMusicForFocus.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        SandwichSleepMusicDeepLink = new DeepLink.KnownDeepLink("sandwichSleepMusic", Screen.SandwichSleepMusic.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        SandwichMeditationDeepLink = new DeepLink.KnownDeepLink("sandwichMeditation", Screen.SandwichMeditation.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        SandwichNutritionDeepLink = new DeepLink.KnownDeepLink("sandwichNutrition", Screen.SandwichNutrition.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
        // This is the only link whose fourth argument is Screen.SandwichNutrition instead of
        // Screen.Home.
        NutritionDeepLink = new DeepLink.KnownDeepLink("nutrition", Screen.Nutrition.INSTANCE, defaultQueryParams, Screen.SandwichNutrition.INSTANCE);
        // It is assigned last here, yet DeepLinksModule registers it before the two nutrition
        // links. The order of assignment only matters within class initialization, which finishes
        // before any getter returns.
        SandwichDeepLink = new DeepLink.KnownDeepLink("sandwich", Screen.Sandwich.INSTANCE, defaultQueryParams, Screen.Home.INSTANCE);
    }
}
