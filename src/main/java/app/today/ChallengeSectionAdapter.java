/*
 * Reads a WorkoutSet fragment by passing the response reader to workoutFragmentMapper on the
 * stored mapper. The result comes back as an Object for the caller to cast.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChallengeSectionAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDinnerQuery.WorkoutSet.Fragments.Mapper mapper;

    public ChallengeSectionAdapter(TodayTabDinnerQuery.WorkoutSet.Fragments.Mapper workoutSetFragmentsMapper) {
        this.mapper = workoutSetFragmentsMapper;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.workoutFragmentMapper.map(responseReader);
    }
}
