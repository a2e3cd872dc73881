/*
 * Routes a screen the framework created, either an activity or a dialog fragment, to the matching
 * DaypartingInjector overload on the application context. Each branch uses an is check, so the
 * value is smart-cast and the call binds to the overload for that concrete class. Branches are
 * tried from top to bottom and the first match wins, so a subclass has to be checked before its
 * parent if both are listed. An unlisted type, or a context that does not implement
 * DaypartingInjector, throws IllegalStateException instead of skipping injection.
 */
package com.lorbetra.welvolor.di

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.lorbetra.welvolor.ProgressiveOnboardingDialog
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity

object InjectHelper {
    /**
     * Worked example: a DaypartsIntroActivity fails the first five checks (PreSignup, Actions, the
     * two EditActions classes and GDPRActivity) and matches the sixth, so
     * inject(DaypartsIntroActivity) runs.
     */
    fun injectActivityFromAppModule(applicationContext: Context, activity: AppCompatActivity) {
        // The smart cast lets inject be called directly on the context without a separate
        // variable.
        if (applicationContext is DaypartingInjector) {
            if (activity is DaypartsPreSignupActivity) {
                // The activity has been smart-cast to DaypartsPreSignupActivity here, so Kotlin
                // resolves the call to that class's overload.
                applicationContext.inject(activity)
            } else if (activity is DaypartsActionsActivity) {
                applicationContext.inject(activity)
            } else if (activity is DaypartsEditActionsActivity) {
                applicationContext.inject(activity)
            } else if (activity is com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity) {
                applicationContext.inject(activity)
            } else if (activity is com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity) {
                applicationContext.inject(activity)
            } else if (activity is DaypartsIntroActivity) {
                applicationContext.inject(activity)
            } else if (activity is DaypartsDetailActivity) {
                applicationContext.inject(activity)
            } else if (activity is DaypartsReminderDetailActivity) {
                applicationContext.inject(activity)
            } else if (activity is ActionDaypartSelectionActivity) {
                applicationContext.inject(activity)
            } else if (activity is OldUserOnboardingActivity) {
                applicationContext.inject(activity)
            } else if (activity is HealthyOnboardingFlipCardsActivity) {
                applicationContext.inject(activity)
            } else if (activity is HealthyYogaStoriesActivity) {
                applicationContext.inject(activity)
            } else if (activity is HealthyGDPRActivity) {
                applicationContext.inject(activity)
            } else {
                // Reached by any AppCompatActivity that matches none of the listed classes or
                // their subclasses.
                throw IllegalStateException("This is not a known activity")
            }
        } else {
            // Passing a context that does not implement DaypartingInjector, such as an activity
            // instead of the application, ends here.
            throw IllegalStateException("The application context you have passed does not implement DaypartingInjector")
        }
    }

    /**
     * Only ProgressiveOnboardingDialog is handled, and every other fragment throws. It uses the
     * same context rule as injectActivityFromAppModule.
     */
    fun injectDialogFromAppModule(applicationContext: Context, fragment: Fragment) {
        if (applicationContext is DaypartingInjector) {
            if (fragment is ProgressiveOnboardingDialog) {
                applicationContext.inject(fragment)
            } else {
                throw IllegalStateException("This is not a known activity")
            }
        } else {
            throw IllegalStateException("The application context you have passed does not implement DaypartingInjector")
        }
    }
}
