/*
 * Declares user creation as a call that emits the created User as a Single.
 */
package com.lorbetra.welvolor.user.createuser

import com.lorbetra.welvolor.user.User
import io.reactivex.Single

interface CreateNewUserRepository{
    fun createNewUser(user: User, isNewProgram: Boolean): Single<User>
}
