/*
 * Checks the Room DAO for downloaded song details against a fresh in-memory database for each
 * test. A row inserted with an existing id replaces the old row. Lookup by id and listing return
 * what was stored, and deleting by entity removes only that row.
 */
package com.lorbetra.welvolor.offlineplayback.db.song

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.core.models.ContentType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongDetailsDaoTest {

    private lateinit var database: SongDetailsDatabase

    @Before
    fun setUp() {
        // The database lives in memory and allows main-thread queries, so each test starts empty
        // and the DAO calls can run inside runBlocking on the test thread. tearDown closes it,
        // which discards the data.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SongDetailsDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    /**
     * Only id and title vary, so two calls with equal arguments build equal entities and
     * assertions can compare whole rows.
     */
    private fun song(id: Long, title: String) = SongDetailsDatabaseEntity(
        id, "name$id", "https://example.invalid/$id.mp3", "author", "description", title, 120,
        "square", "portrait", "picture", ContentType.Song, free = true, favorite = false
    )

    @Test
    fun downloadedSongsAreStoredReplacedByIdAndDeleted() = runBlocking {
        val dao = database.songDetailsDao()
        dao.insertAll(song(1, "first"), song(2, "second"))
        // The id already exists, so the test expects a replacement, not a second row or a conflict
        // error.
        dao.insertAll(song(1, "replaced"))

        assertEquals(song(1, "replaced"), dao.findWithId(1))
        // The ids are sorted before comparing because the test does not rely on the order getAll
        // returns.
        assertEquals(listOf(1L, 2L), dao.getAll().map { it.id }.sorted())

        dao.delete(song(2, "second"))
        assertEquals(listOf(song(1, "replaced")), dao.getAll())
    }
}
