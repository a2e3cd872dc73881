/*
 * Creates a user remotely and emits the created User once.
 */
package com.lorbetra.welvolor.user.createuser;

import com.lorbetra.welvolor.user.User;

import io.reactivex.Single;

public interface CreateNewUserRepository {
    Single<User> createNewUser (User user, boolean session);
}
