/*
 * Loads the signed-up user through the manager that UserManagerModule provides, against a local
 * BackendServer. A stub TokenProvider hands out a fixed token, and a UserCore proxy throws on any
 * call. Each test therefore exercises only the network path and fails if the manager reaches into
 * UserCore. Results come back through a coroutine that is polled while the Robolectric main looper
 * is pumped by hand.
 */
package com.lorbetra.welvolor.user.apiclient

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.usercore.UserCore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** Loads the signed-up user over the app's user endpoint, as the module wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserManagerImplTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which is
     * stopped after it.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() = server.stop()

    private fun manager(token: String) = UserManagerModule().provideManager(
        server.baseUrl(),
        object : TokenProvider {
            // Every load gets the same token; there is no cached token, and stored tokens are
            // dropped.
            override suspend fun loadToken(): Result<AppToken> = Success(AppToken.fromString(token))
            override fun getCachedToken(): AppToken? = null
            override fun setToken(token: AppToken) {}
        },
        RuntimeEnvironment.getApplication(), Gson(),
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserCore::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as UserCore,
        OkHttpClient.Builder()
    )

    /**
     * The coroutine may post work to the main thread, and that work runs only when the looper is
     * idled here. The loop therefore pumps it every 10 ms for at most 10 seconds. If the result is
     * still not complete by then, await blocks until it is.
     */
    private fun load(manager: UserManager): Result<UserApiModel> {
        val result = GlobalScope.async { manager.loadUser() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun `loads the account of its token and keeps it with that token, refuses an unknown token`() {
        val body = """{"email":"ana@example.com","password":"secret1","first_name":"Ana"}"""
        // The account is created through the backend's own sign-up endpoint, and the token is read
        // from the "token" field of its JSON reply.
        val response = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/v1/users/")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        ).execute()
        val token = JsonParser().parse(response.body()!!.string()).asJsonObject["token"].asString

        val manager = manager(token)
        val loaded = load(manager)
        assertEquals("ana@example.com", (loaded as Success).data.email)
        // After a successful load, the manager must return the loaded user from getUser, with the
        // first name as its name.
        assertEquals("Ana", manager.getUser()?.name)

        // An unknown token is refused with HTTP 401, which arrives as a Failure wrapping a
        // retrofit HttpException.
        val refused = load(manager("unknown"))
        assertEquals(401, ((refused as Failure).error as HttpException).code())
        // The failed load ran on a separate manager, and the first manager must still return its
        // cached user.
        assertTrue(manager.getCachedUser() != null)
    }

    @Test
    fun `a language change whose user reload cannot reach the backend does not crash the app`() {
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception that goes uncaught on any thread is collected here instead of ending the
        // run. The lock is needed because the handler may be called from a background thread while
        // the test thread reads the list.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
        try {
            val manager = manager("any")
            // With the server stopped, the reload that the language change starts cannot connect.
            server.stop() // no connection
            manager.resetLanguage("de")
            Thread.sleep(2_000) // the refused connection fails at once
        } finally {
            // The previous handler is put back before the assertion, so a failure does not leave
            // this one installed.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
    }
}
