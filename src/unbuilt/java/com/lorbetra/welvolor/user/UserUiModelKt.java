/*
 * Converts a UserDomainModel to a UserUiModel built with its no-argument constructor.
 */
package com.lorbetra.welvolor.user;

import com.lorbetra.welvolor.user.apiclient.UserDomainModel;

public final class UserUiModelKt {
    public static final UserUiModel toUserUiModel(UserDomainModel userDomainModel) {
        return new UserUiModel();
    }
}
