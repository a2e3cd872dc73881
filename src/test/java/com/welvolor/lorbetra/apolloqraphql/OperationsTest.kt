/*
 * Robolectric tests that send the app's generated Apollo queries and mutations through the
 * ApolloService its dependency graph provides, with the signed-in account's token installed before
 * each test. Every call goes through answer, which blocks on the coroutine result, fails on a
 * transport Failure or on GraphQL errors, and returns the typed data. items then counts list
 * entries reachable through public fields, so assertItems passes when a mapped answer holds at
 * least one. Some tests write through a mutation and read the change back with a query, so the
 * order of calls inside a test matters.
 */
package com.welvolor.lorbetra.apolloqraphql

import apollo.awaitResult
import app.today.AnswerQuizMutation
import app.today.CreateUserDailyActionsMutation
import app.today.ExperimentsQuery
import app.today.PlankTimeMutation
import app.today.TodayTabBreakfastQuery
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDaytimeQuery
import app.today.TodayTabDinnerQuery
import app.today.TodayTabEveningQuery
import app.today.TodayTabLunchQuery
import app.today.TodayTabMorningQuery
import app.today.TodayTabSleepQuery
import app.today.UpdateDailyPlanMutation
import app.today.UpdateUserChallengeMutation
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.welvolor.lorbetra.apolloqraphql.query.CreateDefaultDailyPlanMutation
import com.welvolor.lorbetra.apolloqraphql.query.DailyPlanMergedActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.DayPartingOnboardingActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery
import com.welvolor.lorbetra.apolloqraphql.query.GetSongQuery
import com.welvolor.lorbetra.apolloqraphql.query.GetWorkoutQuery
import com.welvolor.lorbetra.apolloqraphql.query.LatestWorkoutsQuery
import com.welvolor.lorbetra.apolloqraphql.query.NextQuizzesQuery
import com.welvolor.lorbetra.apolloqraphql.query.PlankInfoQuery
import com.welvolor.lorbetra.apolloqraphql.query.ProfileQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecipeLightQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedEnergizedItemsQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsNonEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsNonEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.SearchQuery
import com.welvolor.lorbetra.apolloqraphql.query.SessionHistoryQuery
import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.welvolor.lorbetra.apolloqraphql.query.TodayQuery
import com.welvolor.lorbetra.apolloqraphql.type.DailyPlan
import com.welvolor.lorbetra.apolloqraphql.type.ExperimentAttributes
import inputs.ActionInput
import inputs.DayPartInput
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier
import java.util.Date

/**
 * Each GraphQL operation that the app sends, through the Apollo client its component builds, to the
 * backend stand-in: every answer is read by the operation's own response mappers without error and
 * holds items of the data file.
 */
@RunWith(RobolectricTestRunner::class)
class OperationsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Set fresh in signIn before every test, together with the account below.
     */
    private lateinit var apollo: ApolloService
    private lateinit var account: TestProgram.Account

    @Before
    fun signIn() {
        account = TestProgram.signIn()
        apollo = TestProgram.provided("provideApolloServiceProvider")
        // The parsed token is set on the service, so every later call in the test goes out as this
        // account.
        apollo.setAuthToken(AppToken.fromString(account.token).get())
    }

    private fun <T> answer(call: ApolloCall<T>): T {
        // runBlocking holds the test thread until the call's result arrives.
        val result = runBlocking { call.awaitResult() }
        // A failed call becomes an AssertionError that keeps the underlying error as its cause.
        if (result is Failure) throw AssertionError("no answer read", result.error)
        val response = (result as Success).data
        // GraphQL errors fail the test even when some data came back, and their text is put into
        // the message.
        assertFalse(response.errors.toString(), response.hasErrors())
        // A response without data fails here as well, with an IllegalArgumentException.
        return requireNotNull(response.data)
    }

    /**
     * T is the operation's mapped data type, so tests reach its fields directly.
     */
    private fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): T =
        answer(apollo.apolloClient.query(query))

    private fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): T =
        answer(apollo.apolloClient.mutate(mutation))

    /** The items in [data]'s lists, and in the lists of the objects it holds, three levels down. */
    private fun items(data: Any?, depth: Int = 3): Int = when {
        // Example: Data whose public field holds an object whose field is a two-entry list gives
        // items(Data, 3) = items(object, 2) = items(list, 1) = 2; a list one level deeper is never
        // reached.
        data == null || depth == 0 -> 0
        // A list counts its size and is not looked into.
        data is List<*> -> data.size
        // Scalars, dates and enums hold no items.
        data is String || data is Number || data is Boolean || data is Date || data is Enum<*> -> 0
        else -> data.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }.sumOf { items(it.get(data), depth - 1) }
    }

    private fun assertItems(data: Any?) = assertTrue("no items in $data", items(data) > 0)

    @Test
    fun todayAndExploreTabs() {
        listOf(TodayTabMorningQuery(), TodayTabBreakfastQuery(), TodayTabDaytimeQuery(), TodayTabLunchQuery(),
            TodayTabDinnerQuery(), TodayTabEveningQuery(), TodayTabSleepQuery(), TodayTabChallengesQuery())
            .forEach { assertItems(query(it)) }
        assertItems(query(TodayQuery()).top_picks)
        assertItems(query(ExploreTabQuery()).popular_collections)
        assertItems(query(LatestWorkoutsQuery()))
        // The experiments field holds a JSON string; its first experiment must be the one named in
        // the request's list.
        assertEquals("paywall_layout", JSONObject(query(ExperimentsQuery(ExperimentAttributes(
            Input.fromNullable("en"), Input.fromNullable("android"), Input.fromNullable("US"), listOf("paywall_layout")
        ))).experiments).getJSONArray("experiments").getJSONObject(0).getString("name"))
    }

    @Test
    fun dailyPlanAndQuizzes() {
        assertItems(query(DayPartingOnboardingActionsQuery()))
        assertNotNull(mutate(CreateDefaultDailyPlanMutation.builder().build()).createDefaultDailyPlan())
        assertItems(query(TodayDailyPlanQuery("1", 2)))
        assertItems(query(DailyPlanMergedActionsQuery()))
        // The update sets part "1" to hold only action 702.
        assertNotNull(mutate(UpdateDailyPlanMutation(DailyPlan("1", listOf(DayPartInput("1", listOf(ActionInput("702"))))))).updateDailyPlan)
        val morning = query(DailyPlanMergedActionsQuery()).dailyPlanMerged.dayPartsActions.first { it.id == "1" }
        // The merged plan's morning must list exactly 702, so the update replaced the part's
        // actions rather than adding to them.
        assertEquals(listOf("702"), morning.actions.map { it.fragments.dayPartActionMerged.id })
        assertNotNull(mutate(CreateUserDailyActionsMutation("701", Date(), "1")).dailyActions)
        val quizzes = query(NextQuizzesQuery()).quizzesForNotifications
        // The id of the first option of the first quiz is the answer sent below.
        val option = quizzes[0].fragments.quizFragment.quizOptions[0].fragments.quizOptionFragment.id
        assertNotNull(mutate(AnswerQuizMutation(option)).createUserQuizOption)
        // Example: three quizzes before the answer leave two after it; the answered quiz is no
        // longer offered.
        assertEquals(quizzes.size - 1, query(NextQuizzesQuery()).quizzesForNotifications.size)
        assertItems(query(RecommendedEnergizedItemsQuery()))
        assertItems(query(RecommendedPositiveItemsEnglishQuery()))
        assertItems(query(RecommendedPositiveItemsNonEnglishQuery()))
        assertItems(query(RecommendedRelaxedItemsEnglishQuery()))
        assertItems(query(RecommendedRelaxedItemsNonEnglishQuery()))
    }

    @Test
    fun contentDetailsAndSearch() {
        assertItems(query(ChallengeDetailQuery("501")))
        assertNotNull(mutate(UpdateUserChallengeMutation(501, 1)).updateUserChallenge)
        assertItems(query(CollectionDetailQuery("401")))
        // The fetched workout's id must match the id that was asked for; the song below is checked
        // the same way.
        assertEquals("101", query(GetWorkoutQuery("101")).workout.fragments.workoutDetailsFragment.id)
        assertEquals("301", query(GetSongQuery("301")).song.fragments.songFragment.id)
        assertItems(query(RecipeLightQuery("601")))
        assertItems(query(SearchQuery("flow")))
        // The timer runs from 30 000 ms before now to now.
        assertNotNull(mutate(PlankTimeMutation("1", Date(System.currentTimeMillis() - 30_000), Date())).plankTimer)
        // The record read back is 30, the timer's length in seconds.
        assertEquals(30, query(PlankInfoQuery()).plank.record)
    }

    @Test
    fun profileAndSessionHistory() {
        // This post nests the playback under a playback key and marks it as a workout session.
        TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("playback", JSONObject().put("session_id", "101")
            .put("session_type", "V2::Workout").put("completed", true).put("progress", 1.0)), account.token)
        // The one completed workout must count as the account's one exercise session.
        assertEquals(1, query(ProfileQuery()).totalSessionsExercise)
        assertItems(query(SessionHistoryQuery("exercise")))
    }
}
