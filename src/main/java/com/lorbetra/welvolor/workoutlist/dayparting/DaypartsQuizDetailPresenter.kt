/*
 * Loads today's daily plan for the current day part, turns its quiz of the day into a QuizSection
 * for the view, and reports quiz answers and screen views as analytics events. loadQuiz runs the
 * repository call in the presenter's own scope and switches to the main thread before touching the
 * view. Choosing an option sends a click event, runs the answer, day-action check and bus event in
 * the background, and caches the section with that option selected. A screen-view event asked for
 * before a quiz id is known is held back through shallResendEvent until loadQuiz has set the id.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.DaypartRepository
import com.lorbetra.welvolor.abtesting.ExperimentsRepository
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.goodlife.QuizOption
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartsQuizDetail

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class DaypartsQuizDetailPresenter @Inject constructor(
        private val daypartRepository: DaypartRepository,
        private val dayActionsUseCase: DayActionsUseCase,
        private val sendEvent: SendEvent,
        private val dayPartingStatus: DayPartingStatus,
        private val experimentsRepository: ExperimentsRepository
) : CoroutineScope{
    /**
     * Must be set through attach before loadQuiz reaches the view, because reading a lateinit
     * property before it is assigned throws.
     */
    lateinit var view: DaypartsQuizDetail.View
    var quizSection: TodayGoodLifeSections.QuizSection? = null
    /**
     * Set by sendScreenViewEvent when no quiz id is known yet; loadQuiz checks it after showing
     * the quiz and sends the held-back view event then.
     */
    var shallResendEvent: Boolean = false
    private var quizId: String? = null
    /**
     * Parent of every coroutine started with launch here, so the cancel in detach cancels loading
     * and answer sending still in progress.
     */
    private val job: CompletableJob = Job()
    private val SCREEN_NAME: String = "quizDetail"
    /**
     * Work runs on the Default dispatcher, which is why each view call is wrapped in
     * withContext(Dispatchers.Main).
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    private fun getQuizFragment(data: TodayDailyPlanQuery.Data) = data.quizOfTheDay()?.fragments()?.quizFragment()

    /**
     * Each !! on a missing field throws, and the catch turns that into a null section rather than
     * a partly filled one. Besides returning the result, it stores it in quizSection. The selected
     * option keeps only its id and correctness, with an empty title. A missing explanation picture
     * falls back to the quiz picture.
     */
    private fun getQuizSection(response: TodayDailyPlanQuery.Data): TodayGoodLifeSections.QuizSection? {
        if (response.quizOfTheDay() == null) return null
        try {
            val quiz = response.quizOfTheDay()!!.fragments().quizFragment()

            quizSection = TodayGoodLifeSections.QuizSection(quiz.id()!!.toLong(),
                    quiz.resourceType()!!,
                    quiz.question()!!,
                    quiz.explanation()!!,
                    quiz.quizOptions()!!.map { option ->
                        QuizOption(
                                id = option.fragments().quizOptionFragment().id()!!.toLong(),
                                title = option.fragments().quizOptionFragment().name()!!,
                                isItCorrect = option.fragments().quizOptionFragment().correct()!!
                        )
                    },
                    if (quiz.selectedOption() != null) QuizOption(
                            id = quiz.selectedOption()!!.fragments().quizOptionFragment().id()!!.toLong(),
                            title = "",
                            isItCorrect = quiz.selectedOption()!!.fragments().quizOptionFragment().correct()!!
                    ) else null,
                    quiz.picture()!!,
                    quiz.explanationPicture() ?: quiz.picture()!!,
                    { option ->
                        onQuizOptionSelected(option, quiz.id()!!.toLong())
                    }
            )
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            quizSection = null
        }

        return quizSection
    }

    private fun onQuizOptionSelected(quizOption: QuizOption, quizId: Long) {
        // Fake options are reported to analytics with id -1, but the repository still receives
        // quizOption.id.
        val optionId = if (quizOption.isFake) -1L else quizOption.id
        sendEvent.sendSnowplowEvent(sendEvent.createSNPLPropertiesMap(
                "click", SCREEN_NAME, "quiz", quizId.toString(),
                contentType = "quiz",
                contentId = quizId.toString(),
                elementId = optionId.toString(),
                elementType ="option",
                clickType = "click") + mapOf("actionRepetitionInASession" to 1.toString(), "userQuizRepetitionInASession" to 1.toString())
        )
        // These three steps run in order on the background scope.
        launch {
            daypartRepository.sendAnswerQuizId(quizOption.id)
            dayActionsUseCase.check(1L, 1.toString())
            DaypartBus.send(DaypartBusEvent.QuizAnswered(quizId, quizOption.id))
        }

        // Runs at once, without waiting for the launched work, so the cached section shows the
        // choice before the answer has been sent.
        updateQuizSection(quizOption, quizId)
    }

    private fun updateQuizSection(quizOption: QuizOption, quizId: Long) {
        val oldQuizSection = quizSection
        if (oldQuizSection != null) {
            // The cache is replaced only when it holds the same quiz; a callback for another quiz
            // id leaves it as it is.
            if (oldQuizSection.id == quizId) {
                quizSection = oldQuizSection.copy(selectedOption = quizOption)
            }
        }
    }

    fun attach(view: DaypartsQuizDetail.View) {
        this.view = view
    }

    fun detach() {
        job.cancel()
    }

    fun loadQuiz() {
        launch {
            val daypartId = dayPartingStatus.getDayPartByTime().id
            when (val result = daypartRepository.loadTodayTabWithDailyPlan(daypartId)) {
                is Success -> {
                    val data = result.data
                    // An exception thrown while building the section or updating the view leads to
                    // the error message instead.
                    try {
                        withContext(Dispatchers.Main) {
                            // The id is stored before sendScreenViewEvent runs below, so a
                            // held-back view event finds it.
                            quizId = getQuizFragment(data)?.id()
                            view.hideProgressbar()
                            view.showQuiz(getQuizSection(data))
                            if (shallResendEvent) { sendScreenViewEvent() }

                        }

                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            Timber.e(e)
                            view.hideProgressbar()
                            view.showErrorMessage()
                        }
                    }
                }

                is Failure -> {
                    // When a Failure carries no error, nothing is logged, the progress bar stays
                    // visible and no error message is shown.
                    result.error?.let {
                        withContext(Dispatchers.Main) {
                            Timber.e(it)
                            view.hideProgressbar()
                            view.showErrorMessage()
                        }
                    }
                }
            }
        }
    }

    fun sendScreenViewEvent() {
        // A null or empty id defers the event; for example, a call made before loadQuiz has
        // finished sets the flag and sends nothing.
        if (quizId.isNullOrEmpty()) {
            shallResendEvent = true
        } else {
            shallResendEvent = false
            sendEvent.sendSnowplowEvent(sendEvent.createSNPLPropertiesMap(
                    "view", SCREEN_NAME, "quiz", quizId
            ))
        }
    }
}
