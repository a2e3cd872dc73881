/*
 * Logs a failed user write for a user id. It carries an extra argument whose type depends on kind.
 */
package com.lorbetra.welvolor.user;

import gi.f_2;

public final class UserFailureHandler implements f_2 {
    public final int kind;
    public final long userId;
    public final Object arg;

    public UserFailureHandler(int kind, long userId, Object arg) {
        super();
        this.kind = kind;
        this.userId = userId;
        this.arg = arg;
    }

    // kind selects which error is logged and how arg is read
    @Override
    public final void accept(Object throwable) {
        // A kind of 0 treats arg as a String for the password log. Every other kind treats it as a
        // User. A mismatched arg throws ClassCastException.
        switch (this.kind) {
            case 0:
                UserRepository.logSetPasswordError(this.userId, (String)this.arg, (Throwable) throwable);
                return;
            default:
                UserRepository.logUpdateUserError(this.userId, (User)this.arg, (Throwable) throwable);
                return;
        }
    }
}
