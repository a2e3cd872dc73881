/*
 * Drives the app's own network clients, taken from TestProgram.provided by their provider names,
 * against the test backend. One long test covers a guest load, an email sign-up, a log-in and a
 * refused log-in through UserRepository's Observables. It then runs the Today GraphQL query with a
 * valid and an unknown token. The other tests check the Gson date format and the account endpoints
 * of the user service. Observables are read through first(), which captures a success or an error
 * and waits for it.
 */
package com.lorbetra.welvolor.di

import apollo.awaitResult
import com.apollographql.apollo.exception.ApolloHttpException
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.net.ServiceInterface
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.user.Weight
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.net.requests.LoginRequest
import com.lorbetra.welvolor.usercore.UserCore
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.TodayQuery
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's own clients, as its component builds them from AppModule's `welvolor.baseUrl(QL)`
 * settings, against the backend stand-in: a guest, an email sign-up and its log-in, a wrong
 * password refused with the 4xx that the login screen checks, and the Today query from the data file.
 */
@RunWith(RobolectricTestRunner::class)
class AppClientsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** The first item of [observable], which answers on the main thread: its looper runs meanwhile. */
    private fun <T : Any> first(observable: Observable<T>): kotlin.Result<T> {
        // Stays null until the subscription answers, which is what the wait checks for.
        var result: kotlin.Result<T>? = null
        // take(1) ends the subscription after one item. Errors are captured as a failure, so an
        // HTTP refusal reaches the caller instead of RxJava's error handler.
        observable.take(1).subscribe({ result = kotlin.Result.success(it) }, { result = kotlin.Result.failure(it) })
        TestProgram.await("an answer") { result != null }
        // The wait returns only once result is set, so the !! holds here.
        return result!!
    }

    @Test
    fun guestSignupLoginAndTodayQueryThroughTheProgramsClients() {
        val guest = runBlocking { TestProgram.provided<UserCore>("provideGuestUserModuleProvider").loadGuestUser() }
        // The guest must come back as a Success with a non-empty token.
        assertTrue((guest as Success).data.token.isNotEmpty())

        val users = TestProgram.provided<UserRepository>("providesUserRepositoryProvider")
        // The nanoTime suffix gives each run a new address, so sign-up does not meet an existing
        // account.
        val email = "clients${System.nanoTime()}@example.com"
        val signup = User().apply { setEmail(email); setFirstName("Ana"); setPassword("secret1", false); setLanguage("en") }
        // getOrThrow rethrows a captured error, which fails the test on a refused sign-up.
        val created = first(users.createNewUser2(signup)).getOrThrow()
        assertEquals(email, created.user.email)

        val login = first(users.login2(LoginRequest(email, "secret1"))).getOrThrow()
        // Log-in with the new password must return the same user id that sign-up created.
        assertEquals(created.user.id, login.user.id)
        val refused = first(users.login2(LoginRequest(email, "wrong"))).exceptionOrNull()
        // Any 4xx passes, and the cast fails if the error is not a Retrofit HttpException.
        assertTrue((refused as HttpException).code() in 400..499)

        val apollo = TestProgram.provided<ApolloService>("provideApolloServiceProvider")
        // AppToken turns the login token into the "Token <Base64>" header form, as checked in
        // CoreRulesTest.
        apollo.setAuthToken(AppToken.fromString(login.token).get())
        val today = runBlocking { apollo.apolloClient.query(TodayQuery()).awaitResult() }
        // Collects the titles of the top picks, reached through each item's workout fragment.
        val titles = (today as Success).data.data!!.top_picks.items.map { it.fragments.workoutFragment.title }
        val content = javaClass.classLoader!!.getResource("backend/content.json")!!.readText()
        val workouts = JsonParser.parseString(content).asJsonObject.getAsJsonArray("workouts").map { it.asJsonObject["title"].asString }
        // There must be at least one title, and every title must be one of the workouts in the
        // test resource backend/content.json.
        assertTrue(titles.isNotEmpty() && workouts.containsAll(titles))

        apollo.setAuthToken("unknown")
        val unknown = runBlocking { apollo.apolloClient.query(TodayQuery()).awaitResult() }
        // The unknown token must be refused with HTTP 401, surfacing as a Failure that holds an
        // ApolloHttpException.
        assertEquals(401, ((unknown as Failure).error as ApolloHttpException).code())
    }

    @Test
    fun theProgramsGsonReadsADayFirstDate() {
        // The provided Gson must read dates day first, so "25-12-2020" means 25 December 2020.
        val date = TestProgram.provided<Gson>("provideGsonProvider").fromJson("\"25-12-2020\"", Date::class.java)
        // Formatting with a fixed pattern and Locale.US keeps the check independent of the
        // device's locale.
        assertEquals("2020-12-25", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
    }

    @Test
    fun accountEndpointsThroughTheProgramsUserService() {
        val account = TestProgram.signIn()
        // The token is loaded before the user service is called for the signed-in account.
        runBlocking { TestProgram.provided<TokenProvider>("provideTokenProvider").loadToken() }
        val users = TestProgram.provided<ServiceInterface.UserService>("provideUserServiceProvider")
        assertEquals(account.email, users.showUser(account.id).blockingFirst().email)
        val changed = User().apply { setLastName("Lind") }
        // The update sends a user with only the last name set, and the answer must carry the new
        // last name.
        assertEquals("Lind", users.updateUser(account.id, changed).blockingFirst().lastName)
        // An email account must offer email as its only login method.
        assertEquals(listOf(LoginProvider.Email), users.getAvailableLoginProviders(account.email).blockingFirst().getAvailableLoginMethods())
        assertEquals(201, users.requestPassword(account.email).blockingFirst().code())
        // Both mail requests must be answered with 201 Created.
        assertEquals(201, users.getLoginLink(account.email).blockingFirst().code())
        assertTrue(users.postWeight(account.id, Weight(70f, "kg", Date())).blockingFirst().isSuccessful)
        // single() fails unless exactly one weight is stored, and that weight must be the 70
        // posted above.
        assertEquals(70f, users.getWeights(account.id).blockingFirst().single().value)
        assertTrue(users.getPlaybacks(account.id).blockingFirst().isEmpty())
        // A new account must have no playbacks and no workout history.
        assertTrue(users.getWorkoutHistory(account.id).blockingFirst().isEmpty())
    }
}
