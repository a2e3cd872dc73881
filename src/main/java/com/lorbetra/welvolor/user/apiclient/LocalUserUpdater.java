/*
 * Declares a readable and writable first-app-start flag and an update of the user together with
 * its token.
 */
package com.lorbetra.welvolor.user.apiclient;

public interface LocalUserUpdater {
    void setFirstAppStartFlag(boolean newValue);
    boolean getFirstAppStartFlag();
    void updateLocalUserAndToken(UserApiModel user, String token);
}
