/*
 * Hosts the signup onboarding flow in a pager and forwards each answer the pages report to the
 * presenter. Pages move through the flow with next() and back(), which step the pager one page at
 * a time. On the last page, next() hands off to the presenter along with whether the user is
 * logged in. The login status loads asynchronously in onCreate, so next() treats the user as not
 * logged in until that load finishes. The presenter then calls goToFlipCards or goToWorkoutList to
 * leave the screen.
 */
package com.lorbetra.welvolor.ui.onboarding

import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.extentions.setupFullScreen
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.di.AppComponent
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.BaseActivity
import com.lorbetra.welvolor.ui.onboarding.signup.SignupPagerAdapter
import com.lorbetra.welvolor.ui.utils.pagetransformer.FadeOutPageTransformer
import com.lorbetra.welvolor.ui.views.DeactivatableViewPager
import com.lorbetra.welvolor.util.ActivityUtils
import java.util.Calendar
import javax.inject.Inject

class OnboardingActivity : BaseActivity<OnboardingPresenter>(), OnboardingContract.View, PreSignupOnboarding.View {

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var featureFlagManager: FeatureFlagManager

	@Inject
	lateinit var loadUserLoginStatus: LoadUserLoginStatusUseCase

	/**
	 * Stays null until the coroutine started in onCreate stores a result; while null, next()
	 * passes false to the presenter.
	 */
	private var loginStatus: LoginStatus? = null

	override fun getLogTag(): String
		= "OnboardingActivity"

	override fun getContentLayout(): Int
		= R.layout.activity_onboarding

	/**
	 * Shared by setupContent, next and setGoal; next compares against its count to detect the last
	 * page, and setGoal changes its isLosingWeight flag.
	 */
	private val pagerAdapter: SignupPagerAdapter by lazy {
		SignupPagerAdapter(supportFragmentManager)
	}

	override fun inject(component: AppComponent) {
		component.inject(this)
	}

	override fun setupContent() {
		val pager = findViewById<DeactivatableViewPager>(R.id.root).apply {
			adapter = pagerAdapter
			// Keeps up to three pages on each side of the current one alive rather than recreating
			// them.
			offscreenPageLimit = 3
			isEnabled = false
			setPageTransformer(true, FadeOutPageTransformer())
		}
	}

	public override fun onLoginClicked() {
		// The tracker event is logged before navigating, and this activity is not finished, so it
		// stays open behind the login screen.
		MultiTracker.getInstance().logEvent("onboarding_video_screen", "clicked=existing_account")
		navigator.goToLogin(this)
	}

	override fun back() {
		val currentItem = findViewById<DeactivatableViewPager>(R.id.root).currentItem
		// On the first page, back leaves the flow; otherwise it hides the keyboard and animates
		// one page back, for example from index 2 to 1.
		if (currentItem == 0) {
			finish()
		} else {
			ActivityUtils.hideKeyboard(this)
			findViewById<DeactivatableViewPager>(R.id.root).setCurrentItem(currentItem - 1, true)
		}
	}

	override fun next() {
		val currentItem = findViewById<DeactivatableViewPager>(R.id.root).currentItem

		// With a count of 5, only index 4 triggers completion. While the activity is finishing,
		// the else branch runs instead and requests the next index.
		if (currentItem == pagerAdapter.count - 1 && !isFinishing) {
			presenter.finishedOnboardingScreens(loginStatus is LoginStatus.LoggedInUser)
		} else {
			ActivityUtils.hideKeyboard(this)
			findViewById<DeactivatableViewPager>(R.id.root).setCurrentItem(currentItem + 1, true)
		}
	}

	override fun goToFlipCards() {
		navigator.showFlipCardsActivity(this)
		finish()
	}

	/**
	 * Subscribed users go straight to the stories target and this activity closes; others get the
	 * sales screen for that target, and this activity stays open.
	 */
	override fun goToWorkoutList(isSubcribed: Boolean) {
		val navTarget = NavigationTarget.HealthyYogaStories

		if (isSubcribed) {
			navigator.goTo(this, navTarget)
			finish()
		} else {
			navigator.showSalesScreen(this, navTarget)
		}
	}

	override fun getGender(): String {
		// Falls back to "f" when the user has no gender set.
		return presenter.getUser().gender ?: "f"
	}

	override fun getWeight(): Float {
		return presenter.getUser().weight
	}

	override fun getWeightType(): String {
		return presenter.getUser().weightType
	}

	override fun setHeightSelectedEvent(selectedHeight: String, screenContentType: String) {
		presenter.setHeightSelectedEvent(selectedHeight, screenContentType)
	}

	override fun setWeightSelectedEvent(selectedWeight: String, screenContentType: String) {
		presenter.setWeightSelectedEvent(selectedWeight, screenContentType)
	}

	override fun setSelectedTopics(selectedTopics: List<String>, screenContentType: String) {
		presenter.sendTopicSelectedEvent(selectedTopics, screenContentType)
	}

	override fun setDietOrActivitySelectedEvent(answer: String) {
		presenter.setDietOrActivitySelectedEvent(answer)
	}

	override fun onBadRequestMessage(msg: BadRequestMessage) {
		super.onBadRequestMessage(msg)
		// Messages with null errors get only the base handling. Both checks run independently, so
		// an email that is both invalid and taken shows two messages.
		msg.errors?.let {
			if (it.hasError("email", "is invalid")) showMessage(R.string.error_email_invalid)
			if (it.hasError("email", "is taken")) showMessage(R.string.error_email_taken)
		}
	}

	override fun sendLandingClick(elementName: String, screenName: String?) {
		presenter.sendLandingClick(elementName, screenName)
	}

	override fun fragmentScreenView(screenName: String, screenContentType: String?, screenContentId: String?) {
		presenter.sendScreenViewEvent(screenName, screenContentType, screenContentId)
	}

	override fun sendContinueClickEvent(screenName: String) {
		presenter.sendContinueClickEvent(screenName)
	}

	public override fun showNetworkError() {
		showMessage(R.string.error_please_try_again)
	}

	override fun setBirthdate(cal: Calendar, contentType: String) {
		presenter.setBirthdate(cal, contentType)
	}

	override fun setGoal(goal: String) {
		// Only the exact string "lose-weight" sets the flag; any other goal clears it.
		pagerAdapter.isLosingWeight = goal == "lose-weight"
		// After a goal is chosen, the retained page window widens; only the final assignment of 10
		// remains in effect.
		findViewById<DeactivatableViewPager>(R.id.root).apply {
			offscreenPageLimit = 3
			offscreenPageLimit = 10
		}
		presenter.setGoal(goal)
	}

	override fun setGoalWeight(goalWeight: Float) {
		presenter.setGoalWeight(goalWeight)
	}

	override fun setActivityLevel(activityLevel: OnboardingActivityLevel) {
		presenter.setActivityLevel(activityLevel)
	}

	override fun setWeight(weight: Float, metric: String) {
		presenter.setWeight(weight, metric)
	}

	override fun setGender(value: String) {
		presenter.setGender(value)
	}

	override fun setSize(size: Int, metric: String) {
		presenter.setSize(size, metric)
	}

	override fun sendActivityLevelEvent(activityLevel: OnboardingActivityLevel, screenContentType: String) {
		presenter.sendActivityLevelEvent(activityLevel, screenContentType)
	}

	override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
		presenter.stopTracing(screenName, tracingName)
	}

	override fun logEvent(eventName: String, attribute: String) {
		presenter.logEvent(eventName, attribute)
	}

	/**
	 * Routes the system back button through back(), so the first page closes the activity and
	 * later pages step back one page.
	 */
	override fun onBackPressed() {
		back()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// A window feature has to be requested before content is set, so these window calls come
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setupFullScreen()

		// Let the content draw behind the system bars
		WindowCompat.setDecorFitsSystemWindows(window, false)
		super.onCreate(savedInstanceState)
		// The block starts once the lifecycle reaches CREATED and suspends while it is below that;
		// its result is what next() later reads.
		lifecycleScope.launchWhenCreated {
			loginStatus = loadUserLoginStatus.load()
		}
	}
}
