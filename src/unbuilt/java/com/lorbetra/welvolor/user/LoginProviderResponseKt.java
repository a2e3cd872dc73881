/*
 * Maps a login provider key to its singleton LoginProvider object.
 */
package com.lorbetra.welvolor.user;

public final class LoginProviderResponseKt {
    public static final LoginProvider resolveLoginProviderByKey(String key) {
        // Matching is exact and case-sensitive, so "Google" falls to default and returns null. A
        // null key throws a NullPointerException when the switch reads it.
        switch (key) {
            case "apple":
                return LoginProvider.Apple.INSTANCE;
            case "facebook":
                return LoginProvider.Facebook.INSTANCE;
            case "google":
                return LoginProvider.Google.INSTANCE;
            case "email":
                return LoginProvider.Email.INSTANCE;
            default:
                return null;
        }
    }
}
