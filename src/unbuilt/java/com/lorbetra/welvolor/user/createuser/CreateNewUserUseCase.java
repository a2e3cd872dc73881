/*
 * Use case that passes a create-user request to the injected repository unchanged and returns its
 * Single.
 */
package com.lorbetra.welvolor.user.createuser;

import com.lorbetra.welvolor.user.User;

import io.reactivex.Single;

import javax.inject.Inject;

public final class CreateNewUserUseCase {
    private final CreateNewUserRepository createNewUserRepository;

    @Inject
    public CreateNewUserUseCase(CreateNewUserRepository createNewUserRepository) {
        super();
        this.createNewUserRepository = createNewUserRepository;
    }

    public final Single<User> createNewUser(User user, boolean session) {
        // The Single is returned without subscribing, so no request runs until the caller
        // subscribes.
        return createNewUserRepository.createNewUser(user, session);
    }
}
