package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Passes the reader straight to the Workout2 fragment mapper; no typename is read here.
 */
public final class GetWorkoutMapper implements s3.j_2.b_2 {
    public final GetWorkoutQuery.Workout2.Fragments.FragmentsMapper workout;

    public GetWorkoutMapper(GetWorkoutQuery.Workout2.Fragments.FragmentsMapper fragments) {
        this.workout = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.workout.fragmentMapper.read(field);
    }
}
