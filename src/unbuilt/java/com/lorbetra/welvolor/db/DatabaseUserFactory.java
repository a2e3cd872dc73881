/*
 * Converts a User into a DatabaseUser for storage by copying each profile field through setters
 * onto a fresh object. The result's id is whatever User reports, replacing the -1 default.
 */
package com.lorbetra.welvolor.db;

import com.lorbetra.welvolor.user.User;

public final class DatabaseUserFactory {

    public static final DatabaseUserFactory INSTANCE = new DatabaseUserFactory();

    private DatabaseUserFactory() {}

    public static final DatabaseUser from(User user) {
        DatabaseUser du = new DatabaseUser();
        du.setId(user.getId());
        du.setFirstName(user.getFirstName());
        du.setLastName(user.getLastName());
        du.setPro(user.isPro());
        du.setCoachV2(user.isCoachV2());
        du.setFitConnectionActive(user.isConnectedToGoogleFit());
        du.setLanguage(user.getLanguage());
        du.setProgramSubscriptionDate(user.getLatestProgramDateOfSubscription());
        du.setProgramTerminationDate(user.getLatestProgramDateOfTermination());
        du.setActiveProgram(user.getActiveProgram());
        // Stores the raw app token when one exists, else the signup token. A user with neither is
        // stored with the literal "empty".
        du.setAppToken(user.getToken()!=null?user.getToken().raw():
                user.getSignupToken()!=null?user.getSignupToken():"empty");

        return du;

    }


}
