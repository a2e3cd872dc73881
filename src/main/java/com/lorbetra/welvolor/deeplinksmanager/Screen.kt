/*
 * Lists the screens a deep link can land on, each with the string name it is known by. They fall
 * into standalone screens, tab roots, and library, full blank or sandwiched screens.
 */
package com.lorbetra.welvolor.deeplinksmanager

sealed class Screen(val name: String) {
    object Home : Screen("home")
    object Sales : Screen("sales")
    object YogaStories : Screen("yogastories")
    object Collection : Screen("collection")
    object Workout : Screen("workout")

    // Tabs
    object Today : Screen("today")
    object Explore : Screen("explore")
    object Library: Screen("library")
    /**
     * The Profile tab's name is "me", not "profile".
     */
    object Profile: Screen("me")

    // Library items / full blank screens / sandwiched
    object Meditation : Screen("meditation")
    object SandwichExercise : Screen("sandwichExercise")
    object SandwichMusicForFocus: Screen("sandwichMusicForFocus")
    object SandwichSleepMusic : Screen("sandwichSleepMusic")
    object SandwichMeditation : Screen("sandwichMeditation")
    /**
     * This name puts "Sandwich" last, unlike the other sandwich screens.
     */
    object SandwichNutrition : Screen("nutritionSandwich")
    object Sandwich : Screen("sandwich")
    object Nutrition : Screen("nutrition")
    object DailyPlan : Screen("dailyPlan")
}
