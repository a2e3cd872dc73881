/*
 * Root-screen view model that does three things when it is built: it routes a launch deep link,
 * reschedules the hourly quiz reminder job in WorkManager, and checks the stored user's privacy
 * and terms flags. Firebase dynamic links are read inside a coroutine, split into a share type and
 * a numeric id, and either handed to Navigator to open a detail screen or turned into a
 * profile-tab switch. Tab switches and section ids are not navigated here; they are stored through
 * the deep-link use case inside viewModelScope. The screen learns about UI actions only through
 * the one-time events in uiEvents.
 */
package com.lorbetra.welvolor.ui.root

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.CalendarUtils
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.deeplinks.domain.StoreTabNavigationDeepLinkActionUseCase
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.github.prirelin.sensey.Sensey
import com.github.prirelin.sensey.ShakeDetector
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.work.WorkManager
import androidx.work.PeriodicWorkRequest
import androidx.work.NetworkType
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import timber.log.Timber

/**
 * The context is cast to Application, so passing any other Context, such as an Activity, throws
 * ClassCastException when the view model is built. collectionId, collectionName and
 * quizNotificationType are read only by init.
 */
class RootViewModel(
    context: Context,
    collectionId: String?,
    collectionName: String?,
    quizNotificationType: QuizNotificationType?,
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val reservoirManager: ReservoirManager,
    private val stopShowQuizNotificationsUseCase: StopShowQuizNotificationsUseCase,
    private val storeTabNavigationDeepLinkActionUseCase: StoreTabNavigationDeepLinkActionUseCase,
    private val sendEvent: SendEvent,
    private val navigator: Navigator
) : AndroidViewModel(context as Application), DefaultLifecycleObserver {

    /**
     * lazy keeps a single instance, so the object handed to startShakeDetection is the same one
     * later passed to stopShakeDetection.
     */
    private val shakeListener: ShakeDetector.ShakeListener by lazy {
        object : ShakeDetector.ShakeListener {
            override fun onShakeDetected() {
            }

            /**
             * The reaction runs when shaking ends, not when it is first detected.
             */
            override fun onShakeStopped() {
                shakeDetected()
            }
        }
    }

    /**
     * Only this class writes the mutable copy; observers see the read-only view, and each event is
     * wrapped in OneTimeEvent.
     */
    private val _uiEvents = MutableLiveData<OneTimeEvent<RootEvents>>()
    val uiEvents: LiveData<OneTimeEvent<RootEvents>> = _uiEvents

    /**
     * Bridges the Firebase Task callbacks into a suspend call. It resumes with null when the
     * intent carries no link, and it rethrows a Firebase failure into the caller, where
     * handleDynamicLinks catches it.
     */
    private suspend fun extractDynamicLink(intent: Intent): Uri? = suspendCancellableCoroutine { continuation ->
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { linkData ->
                continuation.resume(linkData?.link?.let { Uri.parse(it.toString()) })
            }
            .addOnFailureListener { e ->
                continuation.resumeWithException(e)
            }
    }

    /**
     * The secondary reminder worker is always cancelled first. BREAK also cancels the main worker.
     * Otherwise the main worker is scheduled, unless the stop use case says notifications should
     * stop.
     */
    private fun scheduleQuizNotifications(quizNotificationType: QuizNotificationType?) {
        val context = getApplication<Application>()
        WorkManager.getInstance(context).cancelUniqueWork(ReminderQuizNotificationReminderWorker::class.java.getName())
        if (quizNotificationType == QuizNotificationType.BREAK) {
            WorkManager.getInstance(context).cancelUniqueWork(QuizNotificationReminderWorker::class.java.getName())
        } else if (!stopShowQuizNotificationsUseCase.needStopShowNotification()) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val scheduledTime = LocalTime.of(6, 0)

            // Schedule periodic notification work for 6 A.M  local time
            sendScheduleNotificationEvent(context, scheduledTime)
            val nextTimeExecution = LocalDateTime.of(LocalDate.now(), scheduledTime)

            // If user already passed 6 AM. Do it for the next day
            val nextTimeToUse =
                if (LocalTime.now().isAfter(scheduledTime)) {
                    nextTimeExecution.plusDays(1)
                } else {
                    nextTimeExecution
                }
            // ChronoUnit truncates partial minutes. From 05:15:40 to 06:00 this gives 44, not 45.
            val timeInMinutesBeforeWork = ChronoUnit.MINUTES.between(LocalDateTime.now(), nextTimeToUse)
            // Runs every hour after the initial delay, and only while a network connection is
            // available.
            val work = PeriodicWorkRequest.Builder(QuizNotificationReminderWorker::class.java, 1, TimeUnit.HOURS)
                .setInitialDelay(timeInMinutesBeforeWork, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
            // KEEP leaves any already enqueued work with this name untouched. The newly computed
            // delay therefore takes effect only when no such work exists.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    QuizNotificationReminderWorker::class.java.getName(),
                    ExistingPeriodicWorkPolicy.KEEP,
                    work
                )
        }
    }

    private fun sendScheduleNotificationEvent(context: Context, scheduledTime: LocalTime) {
        // get() blocks the calling thread until WorkManager answers. Here that is the thread that
        // constructs the view model, since init reaches this code.
        val workTag = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(
                QuizNotificationReminderWorker::class.java.getName()
            ).get()
            .firstOrNull()

        // The analytics event is sent only when a unique work entry with this name already exists.
        // Its value is the scheduled time as HHmm, for example "0600".
        if (workTag?.tags != null) {
            val quizType = QuizNotificationType.QUIZ.getKey()
            val currentTime = scheduledTime
                .format(DateTimeFormatter.ofPattern("HHmm"))
            val eventProperties = sendEvent.createSNPLPropertiesMap(
                eventType = "universal",
                eventValue = currentTime,
                elementType = quizType,
                clickType = "schedulePushNotification"
            )
            sendEvent.sendSnowplowEvent(eventProperties)
        }
    }

    private fun setupShakeDetection() {
        Sensey.getInstance().startShakeDetection(shakeListener)
    }

    private fun stopShakeDetection() {
        Sensey.getInstance().stopShakeDetection(shakeListener)
    }

    private fun shakeDetected() {
    }

    /**
     * Returns silently when there is no stored user. It asks for the GDPR screen if either the
     * privacy policy or the terms flag is false. An IllegalStateException from getUser is only
     * logged.
     */
    private fun checkGDPRStatus() {
        try {
            val user = userManager.getUser() ?: return
            if (!user.privacyPolicy || !user.termsOfService) {
                navigateToGDPRScreen()
            }
        } catch (e: IllegalStateException) {
            Timber.d(e.localizedMessage)
        }
    }

    private fun navigateToGDPRScreen() {
        // LiveData.value must be set on the main thread. This is reached from init, so the view
        // model must be created there.
        _uiEvents.value = OneTimeEvent(RootEvents.OpenGDPRScreen)
    }

    /**
     * Each of these helpers returns its launched Job, but the callers shown ignore it. The stored
     * action is consumed elsewhere.
     */
    private fun storeDeepLinkData(deepLinkTab: String, deepLinkId: String): Job =
        viewModelScope.launch {
            storeTabNavigationDeepLinkActionUseCase(TabNavigationDeepLinkActions.ProcessSectionId(deepLinkTab, deepLinkId))
        }

    private fun switchToExploreTab(): Job =
        viewModelScope.launch {
            storeTabNavigationDeepLinkActionUseCase(TabNavigationDeepLinkActions.OpenExploreTab)
        }

    private fun switchToProfileTab(): Job =
        viewModelScope.launch {
            storeTabNavigationDeepLinkActionUseCase(TabNavigationDeepLinkActions.OpenProfileTab)
        }

    private fun switchToTodayTab(): Job =
        viewModelScope.launch {
            storeTabNavigationDeepLinkActionUseCase(TabNavigationDeepLinkActions.OpenTodayTab)
        }

    /**
     * Example: a path of share/workout/123 gives type "workout" and id 123, which opens the
     * workout screen. A numeric-free last segment, such as share/profile, falls back to the
     * profile tab. A path with only one segment makes the index -1, which throws inside the catch
     * below and is only logged. A link with no URI returns without doing anything.
     */
    fun handleDynamicLinks(intent: Intent) {
        viewModelScope.launch {
            try {
                val dynamicLinkUri = extractDynamicLink(intent)
                val sectionId = dynamicLinkUri?.lastPathSegment?.toLongOrNull()
                // The share type is the path segment just before the last one
                val type = dynamicLinkUri?.pathSegments?.let { it[it.lastIndex - 1] } ?: return@launch
                if (sectionId != null) {
                    openDetailScreen(type, sectionId)
                } else {
                    switchToProfileTab()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Types are matched through ShareType.of. Meditation, sleep and music all open the same music
     * screen. Any other result opens nothing.
     */
    private fun openDetailScreen(
        typeName: String,
        sectionId: Long
    ) {
        val context = getApplication<Application>()
        when (ShareType.of(typeName)) {
            ShareType.MEDITATION, ShareType.SLEEP, ShareType.MUSIC -> {
                navigator.goToMusic(context, sectionId)
            }
            ShareType.NUTRITION -> {
                navigator.goToRecipeDetails(context, sectionId)
            }
            ShareType.CHALLENGE -> {
                navigator.goToChallengeDetail(context, sectionId, null, 1, false)
            }
            ShareType.COLLECTION -> {
                navigator.goToCollectionDetail(context, sectionId)
            }
            ShareType.WORKOUT -> {
                navigator.goToWorkout(context, sectionId)
            }
            else -> {}
        }
    }

    /**
     * When collectionId is present, the tab and id are stored regardless of which tab it is.
     * Without an id, the three known tab names store a tab switch, "plank_detail" navigates
     * immediately, and any other name does nothing.
     */
    fun processDeeplink(tab: String, collectionId: String?) {
        if (collectionId != null) {
            storeDeepLinkData(tab, collectionId)
        } else {
            when (tab) {
                RootActivity.TABS.TODAY.tabName -> {
                    switchToTodayTab()
                }

                RootActivity.TABS.EXPLORE.tabName -> {
                    switchToExploreTab()
                }

                RootActivity.TABS.PROFILE.tabName -> {
                    switchToProfileTab()
                }

                "plank_detail" -> {
                    navigator.goToPlank(getApplication<Application>())
                }
            }
        }
    }

    /**
     * Sends both consent flags as true, stamped with the current ISO-8601 time. On success the
     * user is reloaded through loadUser. Failures from either call are only logged, and nothing is
     * posted to uiEvents.
     */
    fun userAgreedGDPR() {
        viewModelScope.launch {
            val user = userManager.getUser() ?: return@launch
            val result = profileManager.updateUserGDPRInfo(
                userId = user.id,
                termsOfService = true,
                privacyPolicy = true,
                timeNow = CalendarUtils.getNowAsISO8601()
            )
            when (result) {
                is Success -> {
                    result.data
                    val userResult = userManager.loadUser()
                    when (userResult) {
                        is Success<*> -> {}
                        is Failure -> {
                            userResult.error?.let { err -> Timber.d(err.localizedMessage) }
                        }
                        else -> {}
                    }
                }

                is Failure -> result.error?.let { err -> Timber.d(err.localizedMessage) }
                else -> {}
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    /**
     * Order on construction: deep link routing, then reminder scheduling with its blocking
     * WorkManager query, then the GDPR check that may post an event.
     */
    init {
        if (collectionId != null && collectionName != null) {
            // The constructor's collectionId is passed as the tab and collectionName as the stored
            // id.
            processDeeplink(collectionId, collectionName)
        }
        scheduleQuizNotifications(quizNotificationType)
        checkGDPRStatus()
    }
}
