/*
 * Rebuilds a User from a stored DatabaseUser, the reverse direction of DatabaseUserFactory.from,
 * by copying each field back through setters.
 */
package com.lorbetra.welvolor.db;

import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.net.AppToken;
import com.lorbetra.welvolor.user.User;

public final class DatabaseUserFactoryKt {
    public static final User toUser(DatabaseUser databaseUser, DeviceData deviceData) {
        User user = new User();
        // Whatever string was stored, including a signup token or "empty", becomes the token
        // through AppToken.fromString. No signup token is set back separately.
        AppToken token = AppToken.fromString(databaseUser.getAppToken());
        user.setToken(token);
        user.setId(databaseUser.getId());
        user.setFirstName(databaseUser.getFirstName());
        user.setLastName(databaseUser.getLastName());
        user.setLanguage(databaseUser.getLanguage());
        user.setConnectedToGoogleFit(databaseUser.isFitConnectionActive());
        user.setPro(databaseUser.isPro());

        user.setCoachV2(databaseUser.isCoachV2());
        user.setLatestProgramDateOfSubscription(databaseUser.getProgramSubscriptionDate());
        user.setLatestProgramDateOfTermination(databaseUser.getProgramTerminationDate());
        user.setActiveProgram(databaseUser.getActiveProgram());

        // abToken has no stored field in DatabaseUser and is taken from the device id passed in on
        // each call.
        user.setAbToken(deviceData.getDeviceId());

        return user;
    }
}
