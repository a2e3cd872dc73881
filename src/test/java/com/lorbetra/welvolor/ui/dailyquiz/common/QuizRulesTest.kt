/*
 * Checks two rules of the quiz domain with no Android runtime: when quiz notifications stop, and
 * how GraphQL quiz fragments map to domain Quiz values. The stop rule gets a repository in which
 * only the last-open date is meaningful. Its other members throw or do nothing, so the date is the
 * only input the use case can use.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common

import com.lorbetra.welvolor.core.net.Result
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizOptionFragment
import com.welvolor.lorbetra.apolloqraphql.query.NextQuizzesQuery
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QuizRulesTest {

    /**
     * loadNextQuiz throws, so any call to it from the use case would fail the test.
     */
    private fun stopUseCase(lastOpened: LocalDate) = StopShowQuizNotificationsUseCase(object : QuizRepository {
        override fun lastDateOpenQuizNotifications() = lastOpened
        override suspend fun loadNextQuiz(): Result<Quiz> = throw UnsupportedOperationException()
        override suspend fun markOpenQuizNotificationDate() = Unit
    })

    @Test
    fun quizNotificationsStopAfterMoreThanEightDaysUnopened() {
        // Eight days back still shows notifications and nine stops them, so the cut-off is more
        // than eight days. A date nine days in the future stops them too.
        val today = LocalDate.now()
        assertFalse(stopUseCase(today).needStopShowNotification())
        assertFalse(stopUseCase(today.minusDays(8)).needStopShowNotification())
        assertTrue(stopUseCase(today.minusDays(9)).needStopShowNotification())
        assertTrue(stopUseCase(today.plusDays(9)).needStopShowNotification())
    }

    @Test
    fun quizFragmentMapsWithDefaultsForAbsentFields() {
        fun option(correct: Boolean?, id: String?, name: String?) = QuizFragment.QuizOption(
            "QuizOption", QuizFragment.QuizOption.Fragments(QuizOptionFragment("QuizOption", correct, id, name))
        )
        // This selected option has a null correct flag and its own name. It maps to QuizOption(7,
        // "", true): the name is dropped, and the flag matches the listed option with id 7.
        val selected = QuizFragment.SelectedOption(
            "QuizOption", QuizFragment.SelectedOption.Fragments(QuizOptionFragment("QuizOption", null, "7", "ignored"))
        )
        val fragment = QuizFragment(
            "Quiz", null, null, null, "12", "pic.png", "Question?",
            listOf(option(true, "7", "Yes"), option(null, null, null)), null, selected
        )

        // Null caption and description become "", id "12" becomes 12L, and the all-null option
        // becomes QuizOption(0, "", false).
        val quiz = DomainMapperKt.toDomainEntity(fragment)

        assertEquals(12L, quiz.id)
        assertEquals("", quiz.caption)
        assertEquals("Question?", quiz.title)
        assertEquals("", quiz.description)
        assertEquals("pic.png", quiz.explanationImage)
        assertEquals(listOf(QuizOption(7L, "Yes", true), QuizOption(0L, "", false)), quiz.options)
        assertEquals(QuizOption(7L, "", true), quiz.selectedOption)
    }

    @Test
    fun noQuizForNotificationMapsToNoQuiz() {
        // An empty quizzesForNotifications list maps to null rather than throwing.
        assertNull(DomainMapperKt.toDomainEntity(NextQuizzesQuery.Data(emptyList())))
    }
}
