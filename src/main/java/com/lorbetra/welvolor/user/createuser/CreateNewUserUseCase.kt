/*
 * Gives injected callers user creation by passing the User and isNewProgram flag straight to
 * CreateNewUserRepository and returning its Single.
 */
package com.lorbetra.welvolor.user.createuser

import com.lorbetra.welvolor.user.User
import io.reactivex.Single
import javax.inject.Inject

class CreateNewUserUseCase @Inject constructor(private val createNewUserRepository: CreateNewUserRepository) {

    fun createNewUser(user: User, isNewProgram: Boolean): Single<User>{
        return createNewUserRepository.createNewUser(user, isNewProgram)
    }
}
