/*
 * Repository that forwards user creation to the Retrofit service.
 */
package com.lorbetra.welvolor.user.createuser;

import com.lorbetra.welvolor.user.User;

import io.reactivex.Single;

public final class CreateNewUserRepositoryImpl implements CreateNewUserRepository {
    private final CreateUserService service;

    public CreateNewUserRepositoryImpl(CreateUserService service) {
        super();
        this.service = service;
    }

    @Override
    public Single<User> createNewUser(User user, boolean session) {
        // Only the user reaches the service. The session flag is accepted but not forwarded.
        return this.service.createNewUser(user);
    }
}
