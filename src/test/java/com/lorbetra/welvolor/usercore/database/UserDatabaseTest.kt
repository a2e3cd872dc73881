/*
 * Checks the user table through Room's in-memory database: a second insert with the same id leaves
 * only the newer row, and deleteAll reports the number of rows it removed. Main-thread queries are
 * allowed because the DAO is called directly from the test thread.
 */
package com.lorbetra.welvolor.usercore.database

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDatabaseTest {

    @Test
    fun theStoredUserIsReplacedByIdAndCleared() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.userDbDAO()
        dao.insert(UserDbCoreModel(1, "ab", "guest-token", "en", true))
        // Both rows use id 1, so only the second one, with the user token, is expected to remain.
        dao.insert(UserDbCoreModel(1, "ab", "user-token", "de", false))

        assertEquals(listOf(UserDbCoreModel(1, "ab", "user-token", "de", false)), dao.getUser())
        // A single stored row means deleteAll must return 1, after which getUser returns an empty
        // list.
        assertEquals(1, dao.deleteAll())
        assertEquals(emptyList<UserDbCoreModel>(), dao.getUser())
        database.close()
    }
}
