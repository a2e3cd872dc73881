/*
 * Bundles three callbacks that share one user id: a cursor mapper, an error sink and a user
 * filter.
 */
package com.lorbetra.welvolor.user;

import android.database.Cursor;

import com.lorbetra.welvolor.workout.WorkoutRepository;

import gi.f_2;
import gi.o_2;

import w8.p_2;

public final class UserIdHandler implements o_2, p_2.a_2, f_2 {
    public final long userId;

    @Override
    public Object apply(Object value) {
        // The cursor is advanced before it is read, so a fresh cursor yields its first row.
        Cursor cursor = (Cursor) value;
        // reads the first column of the next row
        cursor.moveToNext();
        long id = cursor.getLong(0);
        // Pairs the id read from column 0 with this handler's user id in an s8.f_2.
        return new s8.f_2(id, userId);
    }

    public UserIdHandler(long userId) {
        this.userId = userId;
    }

    @Override
    public void accept(Object throwable) {
        // Errors go to the workout repository's logger, not the user repository's.
        WorkoutRepository.onGetError(userId, (Throwable) throwable);
    }

    @Override
    public boolean test(Object user) {
        // Keeps only users that UserRepository.isSameUser matches against this id.
        return UserRepository.isSameUser(userId, (User) user);
    }
}
