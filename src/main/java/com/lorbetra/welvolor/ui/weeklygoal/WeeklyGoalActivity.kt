/*
 * Runs the weekly-goal setup as a stack of fragments in one container, choosing the first screen
 * from intent extras and advancing when WeeklyGoalContract callbacks fire. The goal type and
 * navigation flags are read lazily from the intent, while the activity level is re-read from
 * OnboardingInfo each time it is used. Each callback either pushes a fragment through openFragment
 * or leaves through the injected navigator.
 */
package com.lorbetra.welvolor.ui.weeklygoal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.UserNavigationData
import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalFragment
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelFragment
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment
import com.lorbetra.welvolor.util.getCurrentLocale
import java.util.Locale
import javax.inject.Inject

class WeeklyGoalActivity : AppCompatActivity(), WeeklyGoalContract {
    @Inject
    lateinit var navigator: Navigator

    /**
     * Resolved on first access, and throws if the extra is missing or is not a TypeOfReminders.
     * From API 33 the typed overload is used; on earlier versions the untyped result is cast.
     */
    private val goalType: TypeOfReminders by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(GOAL_TYPE, TypeOfReminders::class.java)
        } else {
            intent.getSerializableExtra(
                GOAL_TYPE
            ) as? TypeOfReminders
        }) ?: throw IllegalStateException("GOAL_TYPE must be provide")
    }
    /**
     * It is read in onCreate on a fresh start, so a missing NAVIGATION_DATA extra fails at startup.
     */
    private val userNavigationData: UserNavigationData by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(NAVIGATION_DATA, UserNavigationData::class.java)
        else
            intent.getParcelableExtra<Parcelable>(NAVIGATION_DATA) as? UserNavigationData)
                ?: throw IllegalStateException(
                    "NAVIGATION_DATA must be provide"
                )
    }


    /**
     * Being a getter, it gives each new fragment the level that is current when the fragment is
     * created.
     */
    private val activityLevel: OnboardingActivityLevel
        get() {
            return OnboardingInfo.activityLevel
        }

    companion object {
        const val GOAL_TYPE = "goal_type"
        const val NAVIGATION_DATA = "user_navigation_data"
    }

    private fun openFragment(fragment: Fragment) {
        // Setting allowStateLoss stops a commit made after state saving from throwing, but such a
        // transaction may be lost on recreation.
        supportFragmentManager.commit(allowStateLoss = true) {
            setCustomAnimations(
                R.anim.slide_in_right, // enter
                R.anim.slide_out_left, // exit
                android.R.anim.slide_in_left, // popEnter
                android.R.anim.slide_out_right // popExit
            )
            replace(R.id.fragmentContainerWeeklyGoal, fragment)
            // Each step goes on the back stack, so back returns to the previous step with the pop
            // animations.
            addToBackStack(fragment.javaClass.simpleName)
        }
    }

    override fun goToTrailer(trailer: String) {
        if (trailer.isBlank()) return
        navigator.goToTrailer(this, trailer)
    }


    override fun navigateToHome() {
        navigator.goHome(this)
        // Finishing removes this activity from the task after handing off.
        finish()
    }

    override fun navigateToProfileActivity() {
        navigator.goToProfile(this)
        finish()
    }

    /**
     * With allowSystemBack, default handling pops the fragment back stack and finishes only when
     * it is empty. Otherwise the whole flow closes at once.
     */
    override fun onBackPressedActivity(allowSystemBack: Boolean) {
        if (allowSystemBack) {
            super.onBackPressed()
        } else {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that navigator is set before any callback can use it.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_weekly_goal)
        // The fragment manager restores the existing stack when there is saved state.
        if (savedInstanceState != null) return
        if (userNavigationData.showFitness) {
            openFragment(
                FitnessLevelFragment.newInstance(
                    userNavigationData.userId,
                    userNavigationData.gender
                )
            )
        } else {
            showGeneralScreen()
        }
    }

    override fun openAddRemindersGoalFragment(goalTypeFragment: TypeOfReminders) {
        openFragment(AddRemindersGoalFragment.newInstance(goalTypeFragment, activityLevel))
    }

    override fun openTrainingProgram() {
        // The program screen needs both an exact match with Locale.ENGLISH and showProgram.
        // Challenges come next, and if neither applies the flow ends at home without opening a
        // fragment.
        val fragment =
            if (getCurrentLocale() == Locale.ENGLISH && userNavigationData.showProgram) {
                CollectionsProgramFragment.newInstance(activityLevel)
            } else if (userNavigationData.showChallenges) {
                WorkoutChallengeReadyFragment.newInstance(activityLevel, userNavigationData.gender)
            } else {
                navigateToHome()
                return
            }
        openFragment(fragment)
    }

    override fun showGeneralScreen() {
        // When showWeeklyGoal is false, the weekly goal step is skipped and reminders open
        // directly for the intent's goal type.
        if (userNavigationData.showWeeklyGoal) {
            openFragment(AddWeeklyGoalFragment.newInstance(goalType, activityLevel))
        } else {
            openAddRemindersGoalFragment(goalType)
        }
    }
}
