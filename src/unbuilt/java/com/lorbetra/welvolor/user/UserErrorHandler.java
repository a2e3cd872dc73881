/*
 * Logs a user-related Throwable tagged with a user id, choosing the logging call by kind.
 */
package com.lorbetra.welvolor.user;

import gi.f_2;

public final class UserErrorHandler implements f_2 {
    public final int kind;
    public final long userId;

    public UserErrorHandler(long userId, int kind) {
        super();
        this.kind = kind;
        this.userId = userId;
    }

    // kind selects which error is logged
    @Override
    public final void accept(Object throwable) {
        // A kind of 0 logs a show-user failure. Every other value, negatives included, goes to the
        // weights log. A non-Throwable argument fails the cast.
        switch (this.kind) {
            case 0:
                UserRepository.logShowUserError(this.userId, (Throwable) throwable);
                return;
            default:
                UserRepository.logGetWeightsError(this.userId, (Throwable) throwable);
                return;
        }
    }
}
