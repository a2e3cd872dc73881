/*
 * Gives Room access to the user_core table. getUser reads every row, insert writes a
 * UserDbCoreModel as a UserDbEntity and replaces on conflict, and deleteAll returns the number of
 * removed rows.
 */
package com.lorbetra.welvolor.usercore.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDbDAO {
    @Query("SELECT * FROM user_core")
    fun getUser(): List<UserDbCoreModel>

    @Insert(entity = UserDbEntity::class, onConflict = OnConflictStrategy.REPLACE)
    fun insert(userCore: UserDbCoreModel): Long

    @Query("DELETE FROM user_core")
    fun deleteAll(): Int
}
