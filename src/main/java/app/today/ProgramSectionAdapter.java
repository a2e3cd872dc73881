/*
 * Reads the small-collection fragment of the dinner WorkoutCollection. It forwards the response
 * reader to smallCollectionFragmentMapper on the held mapper and returns the result as an Object.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ProgramSectionAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDinnerQuery.WorkoutCollection.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.smallCollectionFragmentMapper.map(responseReader);
    }

    public ProgramSectionAdapter(TodayTabDinnerQuery.WorkoutCollection.Fragments.Mapper workoutCollectionFragmentsMapper) {
        this.mapper = workoutCollectionFragmentsMapper;
    }
}
