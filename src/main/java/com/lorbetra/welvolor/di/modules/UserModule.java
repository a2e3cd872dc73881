package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.user.User;

/**
 * Holds the signed-in user as the backend last sent it (UserRepository.showUser hands it over);
 * a reset drops it.
 */
public class UserModule {

    private static User user;

    /** The user last loaded, or an empty one (the defaults) when none has been loaded yet. */
    public static User provideUser() {
        return user != null ? user : new User();
    }

    public static void setUser(User newUser) {
        user = newUser;
    }
}
