/*
 * Pairs an onboarding presenter that exposes a User and takes each answer with a view offering
 * matching setters plus navigation and error hooks.
 */
package com.lorbetra.welvolor.ui.onboarding

import com.lorbetra.welvolor.ui.BaseContract
import com.lorbetra.welvolor.user.User
import java.util.Calendar

interface OnboardingContract {

    interface Presenter : BaseContract.Presenter<OnboardingContract.View> {

        val user: User

        fun setGender(gender: String)

        fun setGoal(goal: String)

        /**
         * Weight travels with a unit string on both sides, whereas setGoalWeight takes only the
         * number.
         */
        fun setWeight(weight: Float, metric: String)

        fun setGoalWeight(weight: Float)

        fun setSize(size: Int, metric: String)

        fun setBirthdate(cal: Calendar)

        fun checkUserId()

        /**
         * The caller supplies whether the user is logged in.
         */
        fun finishedOnboardingScreens(loggedInUser: Boolean)

    }

    interface View : BaseContract.View {

        fun getGender(): String

        fun setSize(size: Int, metric: String)

        fun setBirthdate(cal: Calendar)

        fun setGoal(goal: String)

        fun setWeight(weight: Float, metric: String)

        fun setGoalWeight(weight: Float)

        fun setGender(value: String)

        fun next()

        fun back()

        fun setupContent()

        fun goToFlipCards()

        fun goToWorkoutList(isPro: Boolean)

        fun showNetworkError()

    }

}
