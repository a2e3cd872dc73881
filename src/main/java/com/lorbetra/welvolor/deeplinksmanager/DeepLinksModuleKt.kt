/*
 * Top-level KnownDeepLink definitions that DeepLinksModule registers. Each pairs a link name with
 * a landing Screen, an empty payload map and a parent Screen. The JvmName keeps the Java facade
 * class named DeepLinksModuleKt; without it, this file name would produce DeepLinksModuleKtKt.
 */
@file:JvmName("DeepLinksModuleKt")

package com.lorbetra.welvolor.deeplinksmanager

/**
 * This link and the next two are declared var, while the rest are val. Reassigning one before
 * provideDeepLinksManager runs changes what that manager registers.
 */
var collectionDetailDeepLink = DeepLink.KnownDeepLink(
    name = "collection",
    landingScreen = Screen.Collection,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

var workoutDetailDeepLink = DeepLink.KnownDeepLink(
    name = "workout",
    landingScreen = Screen.Workout,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)


/**
 * The link name is salespopupyearmonth even though the property says sales page. This link and
 * salesPopupYear both land on Screen.Sales and differ only in name.
 */
var salesPageDeepLink = DeepLink.KnownDeepLink(
    name = "salespopupyearmonth",
    landingScreen = Screen.Sales,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)

val salesPopupYear = DeepLink.KnownDeepLink(
    name = "salespopupyear",
    landingScreen = Screen.Sales,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)


/**
 * The only definition whose parent screen is the same as its landing screen, Screen.Home.
 */
val homePageDeepLink = DeepLink.KnownDeepLink(
    name = "home",
    landingScreen = Screen.Home,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

val todayDeepLink = DeepLink.KnownDeepLink(
    name = "today",
    landingScreen = Screen.Today,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

val exploreDeepLink = DeepLink.KnownDeepLink(
    name = "explore",
    landingScreen = Screen.Explore,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

val libraryDeepLink = DeepLink.KnownDeepLink(
    name = "library",
    landingScreen = Screen.Library,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

val profileDeepLink = DeepLink.KnownDeepLink(
    name = "me",
    landingScreen = Screen.Profile,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)


val meditationDeepLink = DeepLink.KnownDeepLink(
    name = "meditation",
    landingScreen = Screen.Meditation,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

/**
 * The sandwich links and dailyPlanEdit use camelCase link names, while the links above use
 * all-lowercase names.
 */
val sandwichExerciseDeepLink = DeepLink.KnownDeepLink(
    name = "sandwichExercise",
    landingScreen = Screen.SandwichExercise,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)

val sandwichMusicForFocusDeepLink = DeepLink.KnownDeepLink(
    name = "sandwichMusicForFocus",
    landingScreen = Screen.SandwichMusicForFocus,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)

val sandwichSleepMusicDeepLink = DeepLink.KnownDeepLink(
    name = "sandwichSleepMusic",
    landingScreen = Screen.SandwichSleepMusic,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)

val sandwichMeditationDeepLink = DeepLink.KnownDeepLink(
    name = "sandwichMeditation",
    landingScreen = Screen.SandwichMeditation,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)

val sandwichNutritionDeepLink = DeepLink.KnownDeepLink(
    name = "sandwichNutrition",
    landingScreen = Screen.SandwichNutrition,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)



val dailyPLanEditDeepLink = DeepLink.KnownDeepLink(
    name = "dailyPlanEdit",
    landingScreen = Screen.DailyPlan,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home,
)

/**
 * The only definition whose parent is not Screen.Home. Its parent is SandwichNutrition, the
 * landing screen of sandwichNutritionDeepLink.
 */
val nutritionDeepLink = DeepLink.KnownDeepLink(
    name = "nutrition",
    landingScreen = Screen.Nutrition,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.SandwichNutrition,
)



/**
 * Declared last in this file but registered before sandwichNutritionDeepLink, because
 * DeepLinksModule sets its own registration order.
 */
val sandwichDeepLink = DeepLink.KnownDeepLink(
    name = "sandwich",
    landingScreen = Screen.Sandwich,
    landingScreenPayload = mapOf(),
    parentScreen = Screen.Home
)
