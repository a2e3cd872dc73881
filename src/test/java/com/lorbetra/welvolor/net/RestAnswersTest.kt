/*
 * Calls the app's REST endpoints directly through its Retrofit service interfaces and checks that
 * each answer reads into the app's Gson models with data in it. The local retrofit uses the base
 * URL from the app's own provider. body runs a call synchronously and fails with its URL, status
 * and error body when unsuccessful. The first test covers the content endpoints, then the
 * app-provided Retrofit once its token is loaded. The second posts a completed playback, then
 * reads history, favourite lists and weights for the signed-in account.
 */
package com.lorbetra.welvolor.net

import com.bravovex.welvolor.weights.WeightApiModel
import com.bravovex.welvolor.weights.WeightsApiClient
import com.google.gson.Gson
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.allcollections.AllCollectionsService
import com.lorbetra.welvolor.collectiondetail.CollectionDetailService
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.favoriteslibrary.LibraryService
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailService
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsService
import com.lorbetra.welvolor.sandwichpages.service.SandwichPagesService
import com.lorbetra.welvolor.trailers.TrailersService
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailService
import com.lorbetra.welvolor.workoutlist.TodayWorkoutsService
import com.lorbetra.welvolor.workoutshistory.WorkoutsHistoryApiClient
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * The REST content endpoints, called through the app's Retrofit interfaces as its modules build them
 * (the `@BaseUrl` of its component, Gson), answered by the backend stand-in in the shapes the app's
 * Gson models read, with the data file's items.
 */
@RunWith(RobolectricTestRunner::class)
class RestAnswersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Base URL from provideBaseUrlProvider, Gson conversion, and the RxJava2 adapter needed by
     * fetchTrailers, whose result is read with blockingGet.
     */
    private fun retrofit() = Retrofit.Builder().baseUrl(TestProgram.provided<String>("provideBaseUrlProvider"))
        .client(OkHttpClient()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()

    private fun <T> body(call: Call<T>): T {
        val response = call.execute()
        // The message names the URL, status and error body, so a wrong path or shape shows which
        // endpoint broke; the body is read only after success is asserted.
        assertTrue("${call.request().url()}: ${response.code()} ${response.errorBody()?.string()}", response.isSuccessful)
        return response.body()!!
    }

    /**
     * Only non-emptiness is checked, which shows the server's items reached the model; an empty
     * list would also have parsed.
     */
    private fun assertListed(list: Collection<*>) = assertFalse(list.isEmpty())

    @Test
    fun contentPagesAndDetails() {
        // The token string from signIn becomes the AppToken these services take as a parameter.
        val token = AppToken.fromString(TestProgram.signIn().token).get()
        val rest = retrofit()
        assertListed(body(rest.create(AllCollectionsService::class.java).getAllCollections(token)))
        // Compared as strings, so the check holds whatever numeric type the model uses for id.
        assertEquals("401", body(rest.create(CollectionDetailService::class.java).fetchCollectionDetails(token, 401)).id.toString())
        assertEquals(11L, body(rest.create(FilteredCollectionDetailService::class.java).fetchWorkoutDetails(token, 11)).id)
        assertListed(body(rest.create(LegacyWorkoutsService::class.java).fetchLegacyWorkouts(token)))
        // This service answers a single object; the check reaches into its topPicks items.
        assertListed(body(rest.create(TodayWorkoutsService::class.java).fetchNewWorkouts(token)).topPicks.items)
        val workouts = rest.create(WorkoutDetailService::class.java)
        assertEquals(101L, body(workouts.fetchWorkoutDetails(token, 101)).id)
        assertTrue(body(workouts.fetchWorkoutBinges(token, 101)).isNotEmpty())
        val pages = rest.create(SandwichPagesService::class.java)
        assertListed(body(pages.fetchFilters(token, "Exercise")).filters)
        assertListed(body(pages.fetchSandwichPage(token, "Exercise", "4")).sections)
        // This call takes no token argument.
        assertListed(rest.create(TrailersService::class.java).fetchTrailers().blockingGet().trailers)

        // The token is loaded before the Retrofit from provideRetrofitProvider is used, whose
        // services below take no token argument. loadToken suspends, hence runBlocking.
        runBlocking { TestProgram.provided<TokenProvider>("provideTokenProvider").loadToken() }
        val program = TestProgram.provided<Retrofit>("provideRetrofitProvider")
        val legacy = program.create(ServiceInterface.WorkoutsService::class.java)
        // Chains two calls: the first workout from getAll supplies the id for get, whose answer
        // must be workout 101.
        assertEquals(101L, legacy.get(legacy.getAll().blockingFirst().first().id).blockingFirst().id)
        val sets = program.create(ServiceInterface.GeneralService::class.java)
        // Same round trip for workout sets: the first listed set's id must equal that of set 1
        // fetched by id.
        assertEquals(sets.getWorkoutSets().blockingFirst().first().id, sets.getWorkoutSet(1).blockingFirst().id)
    }

    @Test
    fun userListsHistoryAndWeights() {
        val account = TestProgram.signIn()
        val token = AppToken.fromString(account.token).get()
        val rest = retrofit()
        // Records a completed playback of workout 101 first, so the history call has an entry to
        // return.
        TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("playback", JSONObject().put("session_id", "101")
            .put("session_type", "V2::Workout").put("completed", true).put("progress", 1.0)), account.token)
        assertListed(body(rest.create(WorkoutsHistoryApiClient::class.java).fetchWorkoutsHistory(token)))
        assertListed(body(rest.create(LibraryService::class.java).getFavoriteLists(token)))
        val weights = rest.create(WeightsApiClient::class.java)
        // Logging a weight is checked only for a success status, so execute() is read directly
        // instead of through body.
        assertTrue(weights.logUserWeight(account.id, WeightApiModel(61.5f, "kg", Date()), token).execute().isSuccessful)
        // single() fails unless the account has exactly one weight, the 61.5 just logged.
        assertEquals(61.5f, body(weights.getUserWeights(account.id, token)).single().value)
    }
}
