/*
 * Implements user creation by handing the User to the Retrofit CreateUserService and returning its
 * Single, which emits the User from the response.
 */
package com.lorbetra.welvolor.user.createuser

import com.lorbetra.welvolor.user.User
import io.reactivex.Single

class CreateNewUserRepositoryImpl(private val service: CreateUserService) : CreateNewUserRepository{

    override fun createNewUser(user: User, isNewProgram: Boolean): Single<User>{
        return service.createNewUser(user)
    }
}
