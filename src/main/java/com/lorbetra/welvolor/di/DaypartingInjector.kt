/*
 * Declares one inject overload per screen type that takes dependencies from the application-level
 * graph. InjectHelper checks whether the application context implements this interface and then
 * calls the overload that matches the screen. Kotlin picks an overload from the argument's static
 * type at compile time, so callers must hold the concrete screen type. A new screen needs its own
 * overload here before it can be injected.
 */
package com.lorbetra.welvolor.di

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

interface DaypartingInjector {
    fun inject(progressiveOnboardingDialog: ProgressiveOnboardingDialog)
    fun inject(actionDaypartSelectionActivity: ActionDaypartSelectionActivity)
    fun inject(dayparsDaypartsReminderDetailActivity: DaypartsReminderDetailActivity)
    fun inject(daypartsDetailActivity: DaypartsDetailActivity)
    fun inject(daypartsIntroActivity: DaypartsIntroActivity)
    fun inject(daypartsActionsActivity: DaypartsActionsActivity)
    fun inject(daypartsEditActionsActivity: DaypartsEditActionsActivity)
    fun inject(daypartsPreSignupActivity: DaypartsPreSignupActivity)
    fun inject(healthyYogaStoriesActivity: HealthyYogaStoriesActivity)
    fun inject(healthyGDPRActivity: HealthyGDPRActivity)
    fun inject(flipCardsActivity: HealthyOnboardingFlipCardsActivity)
    fun inject(oldUserOnboardingActivity: OldUserOnboardingActivity)
    /**
     * Written with the full package name because the imported DaypartsEditActionsActivity from the
     * onboarding package has the same simple name, and this one from daypartsdetail needs a
     * separate overload.
     */
    fun inject(daypartsEditActionsActivity: com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity)
    /**
     * Written with the full package name because it is not imported, and it is a different class
     * from the imported HealthyGDPRActivity.
     */
    fun inject(gdprActivity: com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity)
}
