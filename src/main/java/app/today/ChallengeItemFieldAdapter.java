/*
 * Reads a WorkoutsLow fragment by passing the response reader to workoutFragmentMapper on the held
 * fragments mapper. It exposes this as an untyped ObjectReader whose result the caller must cast.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChallengeItemFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDinnerQuery.WorkoutsLow.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.workoutFragmentMapper.map(responseReader);
    }

    public ChallengeItemFieldAdapter(TodayTabDinnerQuery.WorkoutsLow.Fragments.Mapper workoutsLowFragmentsMapper) {
        this.mapper = workoutsLowFragmentsMapper;
    }
}
