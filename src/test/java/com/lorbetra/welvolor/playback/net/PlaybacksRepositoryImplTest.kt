/*
 * Tests the playback repository built by PlaybacksModule against a local BackendServer. It covers
 * creating a playback and marking it complete, and rejecting an update without a playback id. It
 * also checks that a playback which could not be sent is kept in the "playbacks" shared
 * preferences and sent on restore, and that a cached update the server refuses on restore stays
 * cached. Each test instance starts its own server and signs up an account for a token, which a
 * fixed TokenProvider hands to the repository. Results are read back from the server's playbacks
 * endpoint and from the preferences file.
 */
package com.lorbetra.welvolor.playback.net

import android.app.Application
import android.content.Context
import android.os.Looper
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.playback.PlaybacksModule
import com.lorbetra.welvolor.tokenprovider.TokenProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Workout playbacks reported through the repository the module wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybacksRepositoryImplTest {

    /**
     * A server is started for each test instance and stopped after each test in stop().
     */
    private val server = BackendServer().start(0)
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Signs up a new account through api/v1/users/ and keeps the token from the JSON response.
     * This runs while the instance is built, so every test has a token before any repository
     * exists.
     */
    private val token: String = run {
        val body = """{"email":"pia@example.com","password":"secret1","first_name":"Pia"}"""
        val response = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/v1/users/")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        ).execute()
        JsonParser().parse(response.body()!!.string()).asJsonObject["token"].asString
    }

    @After
    fun stop() = server.stop()

    /**
     * loadToken always returns the sign-up token and nothing is cached, so every request uses that
     * token. Only the base URL changes, switching between the running server and one that cannot
     * be reached.
     */
    private fun repository(baseUrl: String) = PlaybacksModule().provideRepository(
        baseUrl,
        object : TokenProvider {
            override suspend fun loadToken(): Result<AppToken> = Success(AppToken.fromString(token))
            override fun getCachedToken(): AppToken? = null
            override fun setToken(token: AppToken) {}
        },
        OkHttpClient.Builder(), context, Gson()
    )

    /**
     * Runs a suspend call on GlobalScope while pumping Robolectric's paused main looper, so any
     * work the call posts to the main thread gets run. Pumping stops after 10 s.
     */
    private fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the 10 s deadline passed before completion, this still blocks until the result
        // arrives or the call throws, without pumping the looper.
        return runBlocking { result.await() }
    }

    /**
     * Lists the playbacks the server holds for user 1, using the sign-up token. This is the record
     * of what the repository actually sent.
     */
    private fun serverPlaybacks(): JsonArray {
        val response = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "mobile_api/v3/users/1/playbacks")
                .header("Authorization", AppToken.fromString(token).get()!!).build()
        ).execute()
        return JsonParser().parse(response.body()!!.string()).asJsonArray
    }

    /**
     * Returns every entry in the playbacks preferences file, where the tests expect unsent
     * playbacks to be kept.
     */
    private fun storedPlaybacks() = context.getSharedPreferences("playbacks", Context.MODE_PRIVATE).all

    @Test
    fun `creates a playback and reports its completion`() {
        val repository = repository(server.baseUrl())
        val created = await { repository.createPlayback(101, "collection", 5, "V2::Workout") }
        val id = (created as Success).data.playbackId

        // Success(true) means the server accepted the update. The server record must then carry
        // the same id, the completed flag and progress 100.0.
        assertEquals(Success(true), await { repository.updatePlayback(101, id, true, 100.0) })
        val playback = serverPlaybacks().single().asJsonObject
        assertEquals(id, playback["id"].asLong)
        assertTrue(playback["completed"].asBoolean)
        assertEquals(100.0, playback["progress"].asDouble, 0.0)
        // without a playback id there is nothing to update, and nothing is kept for later
        assertTrue(await { repository.updatePlayback(101, 0, true, 50.0) } is Failure)
        assertTrue(storedPlaybacks().isEmpty())
    }

    @Test
    fun `a playback that cannot be sent is kept and sent again on restore`() {
        // The test expects this base URL to fail, so creation fails and its playback has to be
        // kept locally.
        val offline = repository("http://127.0.0.1:1/")
        assertTrue(await { offline.createPlayback(102, "collection", 5, "V2::Workout") } is Failure)
        // Exactly one entry: the failed creation is stored once, and nothing reached the server.
        assertEquals(1, storedPlaybacks().size)
        assertEquals(0, serverPlaybacks().size())

        // restoreUnpublishedPlaybacks returns without waiting, so the loop pumps the main looper
        // until the server shows the playback or 10 s pass.
        repository(server.baseUrl()).restoreUnpublishedPlaybacks()
        val end = System.currentTimeMillis() + 10_000
        while (serverPlaybacks().size() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, serverPlaybacks().size())
        // After the send succeeds, the stored entry must be gone.
        assertTrue(storedPlaybacks().isEmpty())
    }

    @Test
    fun `an update the server refuses on restore is kept`() {
        // Updating playback 4711 through the failing URL must fail, and the update should then be
        // cached.
        assertTrue(await { repository("http://127.0.0.1:1/").updatePlayback(103, 4711, true, 80.0) } is Failure)
        await { while (storedPlaybacks().isEmpty()) Thread.sleep(10) } // cached after the failure is handed back
        // Takes a snapshot of the cached entries before the restore so they can be compared
        // afterwards.
        val cached = storedPlaybacks()

        // the backend answers 404 for a playback it does not know
        repository(server.baseUrl()).restoreUnpublishedPlaybacks()
        val end = System.currentTimeMillis() + 5_000
        // The loop ends early only if a key appears that was not cached before. Otherwise it gives
        // the restore the full 5 s before the check.
        while (storedPlaybacks().keys.none { it !in cached.keys } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The cached values must be unchanged after the server refused the update: the entry is
        // neither dropped nor altered.
        assertEquals(cached.values.toList(), storedPlaybacks().values.toList())
    }
}
