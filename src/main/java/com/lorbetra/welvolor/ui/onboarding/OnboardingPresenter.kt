/*
 * Collects onboarding answers into an in-memory User and into the shared OnboardingInfo object,
 * and reports screen views and clicks as Snowplow events through SendEvent. Click events take
 * their screen name from the last sendScreenViewEvent call, so that call must come first for each
 * screen. On construction the user id is resolved from UserManager, or else loaded in the
 * background by LoadUserIdUseCase. When onboarding ends successfully and an id is known, the
 * collected OnboardingInfo goes to ProfileManager before the view moves to the workout list.
 * detachView cancels the shared job, which stops any coroutine still running.
 */
package com.lorbetra.welvolor.ui.onboarding

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.aidprovider.AidProvider
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.analytics.snowplow.ElementContext
import com.lorbetra.welvolor.analytics.snowplow.MetadataContext
import com.lorbetra.welvolor.analytics.snowplow.ScreenContext
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.OnboardingActivityLevelKt
import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.db.LoadUserIdUseCase
import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.rx.repository.SuperRepository
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.BasePresenter
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingPresenter(
        superRepository: SuperRepository,
        remoteConfig: FirebaseRemoteConfig,
        tokenProvider: TokenProvider,
        private val userManager: UserManager,
        private val profileManager: ProfileManager,
        private val loadUserIdUseCase: LoadUserIdUseCase,
        private val payWall: PayWall,
        private val aidProvider: AidProvider,
        private val sendEvent: SendEvent,
        private val daypartingStatus: DayPartingStatus,
        private val tracingOfTimeTracker: TracingOfTimeTracker
) : BasePresenter<OnboardingContract.View>(superRepository, remoteConfig, tokenProvider),
        OnboardingContract.Presenter,
        PreSignupOnboarding.EventsHandler,
        CoroutineScope {

    /**
     * A getter, so it is read again on each launch; coroutines run on the Default dispatcher, and
     * view calls switch to Main themselves.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Default

    private var userRepository: UserRepository = superRepository.userRepository
    /**
     * Starts as an empty User and is filled field by field by the setters below; getUser hands out
     * this same instance.
     */
    private var _user: User = User()

    /**
     * Parent of every coroutine launched by this presenter; cancelled in detachView.
     */
    private var job: Job = Job()

    /**
     * Updated by sendScreenViewEvent and read by the later click events; stays empty until the
     * first screen view is sent.
     */
    private var currentScreenName: String = ""
    private var currentScreenContentId: String? = null
    /**
     * Null until checkUserId or loadUserId finds an id; finishedOnboardingScreens uses it to
     * choose whether to send the profile update.
     */
    private var userId: Long? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below job: loadUserId launches on coroutineContext, which reads job.
     */
    init {
        checkUserId()
    }

    /**
     * Snowplow events
     */
    private fun sendSetGenderEvent(gender: String) {

        // The chosen gender is sent as the element name, tagged with the screen from the last
        // screen view.
        val map = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = currentScreenName,
                elementName = gender,
                elementType = "button",
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun hasDayparting(): Boolean {
        return daypartingStatus.isAvailable
    }

    override fun sendSetBirthdayEvent(cal: Calendar, screenContentType: String) {
        // Locale.US keeps the digits ASCII; for example 5 March 1990 becomes "19900305".
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        val dateStr = format.format(cal.time)
        val map = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = currentScreenName,
                screenContentType = screenContentType,
                elementName = dateStr,
                elementType = "dob",
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun sendLandingClick(elementName: String, screenName: String?) {
        // Unlike the other clicks, the screen name comes from the caller and may be null, and no
        // clickType is set.
        val map = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                elementName = elementName,
                elementType = "button",
                screenName = screenName
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun setDietOrActivitySelectedEvent(answer: String) {
        // The screen name is fixed to "onboardingDiet" rather than taken from currentScreenName.
        val props = sendEvent.createSNPLPropertiesMap(eventType = "click",
                screenName = "onboardingDiet",
                elementName = answer,
                elementType = "button",
                clickType = "navigationClick"
        )

        sendEvent.sendSnowplowEvent(props)
    }

    override fun setHeightSelectedEvent(selectedHeight: String, screenContentType: String) {

        // The properties carry only the event and click type; screen, element and the chosen value
        // travel as separate context entities.
        val props = sendEvent.createSNPLPropertiesMap(eventType = "click",
                clickType = "navigationClick"
        )

        val entities = mutableListOf<Any>()
        val screenContext = ScreenContext()
        screenContext.addProperties(
                currentScreenName,
                screenContentType,
                null
        )
        val elementContext = ElementContext()
        elementContext.addProperties(
                "continue",
                "button",
                null,
                null,
                null,
                null
        )

        val heightCxt = MetadataContext()
        // Pairs the raw height string with the label "height" so the value is sent as metadata,
        // not as the element name.
        heightCxt.addProperties(selectedHeight, "height")

        entities.add(screenContext)
        entities.add(elementContext)
        entities.add(heightCxt)
        sendEvent.sendCustomContextsSnowplowEvent(props, entities)
    }

    override fun setWeightSelectedEvent(selectedWeight: String, screenContentType: String) {

        val props = sendEvent.createSNPLPropertiesMap(eventType = "click",
                clickType = "navigationClick"
        )

        val entities = mutableListOf<Any>()
        val screenContext = ScreenContext()
        screenContext.addProperties(
                currentScreenName,
                screenContentType,
                null
        )
        val elementContext = ElementContext()
        elementContext.addProperties(
                "continue",
                "button",
                null,
                null,
                null,
                null
        )

        val weightCx = MetadataContext()
        // Same three-context shape as the height event, with the value labelled "weight".
        weightCx.addProperties(selectedWeight, "weight")

        entities.add(screenContext)
        entities.add(elementContext)
        entities.add(weightCx)
        sendEvent.sendCustomContextsSnowplowEvent(props, entities)
    }

    override fun sendTopicSelectedEvent(topicsSelected: List<String>, screenContentType: String) {
        val props = sendEvent.createSNPLPropertiesMap(eventType = "click",
                clickType = "navigationClick"
        )

        val entities = mutableListOf<Any>()
        val screenContext = ScreenContext()
        screenContext.addProperties(
                currentScreenName,
                screenContentType,
                null
        )
        val elementContext = ElementContext()
        elementContext.addProperties(
                "continue",
                "button",
                null,
                null,
                null,
                null
        )
        entities.add(screenContext)
        entities.add(elementContext)

        // One metadata context per topic; an empty list sends only the screen and element
        // contexts.
        topicsSelected.forEach { topic ->
            val topicCxt = MetadataContext()
            topicCxt.addProperties(topic, "topic")
            entities.add(topicCxt)
        }
        sendEvent.sendCustomContextsSnowplowEvent(props, entities)
    }

    override fun sendScreenViewEvent(screenName: String, screenContentType: String?, screenContentId: String?) {
        // Saved before sending so that later click events on this screen report it.
        this.currentScreenName = screenName
        this.currentScreenContentId = screenContentId
        val map = sendEvent.createSNPLPropertiesMap(
                eventType = "view",
                screenName = screenName,
                screenContentType = screenContentType,
                screenContentId = screenContentId
        )
        sendEvent.sendSnowplowEvent(map)
    }

    fun sendContinueClickEvent(screenName: String) {
        // Built by hand instead of through createSNPLPropertiesMap; linkedMapOf keeps the keys in
        // this insertion order.
        val map = linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to screenName,
                "elementName" to "continue",
                "elementType" to "button"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun sendActivityLevelEvent(activityLevel: OnboardingActivityLevel, screenContentType: String) {
        val props = sendEvent.createSNPLPropertiesMap(eventType = "click",
                clickType = "navigationClick"
        )
        val entities = mutableListOf<Any>()
        val screenContext = ScreenContext()
        screenContext.addProperties(
                currentScreenName,
                screenContentType,
                null
        )
        val element = ElementContext()
        element.addProperties(
                "fitness_level",
                "button",
                null,
                null,
                null,
                null
        )
        val fitness_level = MetadataContext()
        // The enum constant's name is sent in lower case.
        fitness_level.addProperties(activityLevel.name.lowercase(), "fitness_level")
        entities.add(screenContext)
        entities.add(element)
        entities.add(fitness_level)
        sendEvent.sendCustomContextsSnowplowEvent(props, entities)
        // Sending this event also records the level in OnboardingInfo, separately from
        // setActivityLevel.
        OnboardingInfo.activityLevel = activityLevel
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }

    /**
     * End Snowplow events
     */
    override fun getLogTag(): String {
        return "OnboardingPresenter"
    }

    override fun setGender(gender: String) {
        Timber.d("setGender(gender=%s)", gender)
        // Each setter writes both _user and OnboardingInfo; only OnboardingInfo is sent to the
        // server when onboarding finishes.
        _user.gender = gender
        OnboardingInfo.gender = gender
    }

    override fun setGoal(goal: String) {
        Timber.d("setGoal(goal=%s)", goal)
        _user.setGoal(goal)
        OnboardingInfo.goal = goal
    }

    override fun setGoalWeight(goalWeight: Float) {
        Timber.d("setGoalWeight(weight=%f)", goalWeight)
        _user.goalWeight = goalWeight
        OnboardingInfo.weightGoal = goalWeight
    }

    override fun setBirthdate(cal: Calendar, contentType: String) {
        // The date's string form goes to Timber.d, while the value is stored unchanged.
        Timber.d("setBirthdate(cal=%s)", cal.time.toGMTString())
        // Calling this setter also sends the birthday click event, so callers should not send it
        // again.
        _user.dateOfBirth = cal.time
        OnboardingInfo.birthday = cal.time
        sendSetBirthdayEvent(cal, contentType)
    }

    override fun setSize(height: Int, metric: String) {
        Timber.d("setSize(size=%d, metric=%s)", height, metric)
        _user.height = height
        _user.heightType = metric
        OnboardingInfo.height = height
        OnboardingInfo.heightType = metric
    }

    override fun setWeight(weight: Float, metric: String) {
        Timber.d("setWeight(weight=%f, metric=%s)", weight, metric)
        _user.weight = weight
        _user.weightType = metric
        OnboardingInfo.weight = weight
        OnboardingInfo.weightType = metric
    }

    override fun setActivityLevel(activityLevel: OnboardingActivityLevel) {
        // The onboarding level is converted to a fitness level, and its id is stored through
        // ProfileManager as a workout challenge id.
        _user.fitnessLevel = OnboardingActivityLevelKt.toFitnessLevel(activityLevel)
        profileManager.addWorkoutChallengeIdToStorage(activityLevel.id)
        // Copies the converted value, so this line must stay after the conversion above.
        OnboardingInfo.fitnessLevel = _user.fitnessLevel
    }

    override fun getUser(): User {
        Timber.d("getUser()")
        // The live instance is returned, so changes made by the caller show up here.
        return _user
    }

    /**
     * Logger
     */
    override fun logEvent(
            eventName: String,
            attribute: String
    ) {
        // Goes to the MultiTracker singleton, not to Snowplow.
        MultiTracker.getInstance().logEvent(eventName, attribute)
    }

    /**
     * Api calls
     */
    private fun updateMissingOnboardingInfo(onboardingInfo: OnboardingInfo) {
        // Without an id nothing is launched and the view is not navigated from here.
        userId?.let {
            launch {
                val result = profileManager.updateMissingOnboardingInfo(
                        it,
                        onboardingInfo.gender,
                        onboardingInfo.goal,
                        onboardingInfo.birthday,
                        onboardingInfo.height,
                        onboardingInfo.heightType,
                        onboardingInfo.weight,
                        onboardingInfo.weightType,
                        onboardingInfo.weightGoal
                )

                // A failed update is only logged; navigation to the workout list still happens.
                if (result is Failure) {
                    result.error?.let {
                        Timber.d(it.localizedMessage)
                    }
                }

                // View calls must run on the main thread; view may be null if it was detached
                // meanwhile.
                withContext(Dispatchers.Main) {
                    view?.goToWorkoutList(payWall.isOpen())
                }
            }
        }
    }

    override fun finishedOnboardingScreens(finishedSuccess: Boolean) {
        // Success with a known id sends the profile update, which navigates when it finishes;
        // success without an id navigates at once; any other result opens the flip cards.
        if (finishedSuccess == true) {
            userId?.let {
                updateMissingOnboardingInfo(OnboardingInfo)
            } ?: run {
                view?.goToWorkoutList(payWall.isOpen())
            }
        } else {
            view?.goToFlipCards()
        }
    }

    private fun loadUserId() {
        // Runs in the background, so userId can still be null when onboarding finishes quickly,
        // and the profile update is then skipped.
        launch {
            val outcome = loadUserIdUseCase.load()

            if (outcome is Success) {
                userId = outcome.data
            }

            // A failure with a null error leaves userId as it was.
            if (outcome is Failure) {
                outcome.error?.let { error ->
                    Timber.d(error.localizedMessage)
                    userId = null
                }
            }
        }
    }

    override fun checkUserId() {
        try {
            // An IllegalStateException from getUser is treated the same as having no stored user,
            // and both fall back to loadUserId.
            val user = userManager.getUser()
            userId = user?.id
            if (userId == null) {
                loadUserId()
            }
        } catch (e: java.lang.IllegalStateException) {
            loadUserId()
        }
    }

    /**
     * View
     */

    private suspend fun resolveABTest() {
        // Only asks the view to set up its content, on the main thread.
        withContext(Dispatchers.Main) {
            view?.setupContent()
        }
    }

    private suspend fun setupAdvertisingInfo() {
        // The id is fetched on Default, and the same value is written to both _user and
        // OnboardingInfo.
        val userAAID = withContext(Dispatchers.Default) { aidProvider.getAID() }
        _user.adId = userAAID
        OnboardingInfo.aID = userAAID
        // Logs only whether an id was found, never the id itself.
        Timber.d("setAAID(userAAID=%b)", userAAID.isNotEmpty())
    }

    override fun attachView(view: OnboardingContract.View) {
        super.attachView(view)
        // Runs in sequence: the view's content is set up before the advertising id is fetched.
        launch {
            resolveABTest()
            setupAdvertisingInfo()
        }
    }

    override fun detachView() {
        // Cancelling first stops pending work, such as the profile update and the navigation after
        // it, before the view is released.
        job.cancel()
        super.detachView()
    }
}
