package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Hands the response reader to the smallWorkoutFragmentFieldMapper of the WorkoutFragments.Mapper
 * it was given.
 */
public final class SmallWorkoutFragmentReader implements s3.j_2.b_2 {

    public final SessionHistoryQuery.WorkoutItem.WorkoutFragments.Mapper fragmentMapper;

    public SmallWorkoutFragmentReader(SessionHistoryQuery.WorkoutItem.WorkoutFragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.smallWorkoutFragmentFieldMapper.a(responseReader);
    }
}
