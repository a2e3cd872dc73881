/*
 * Adapts the sleep WorkoutCollection fragments mapper to the ObjectReader callback. read gives the
 * response reader to smallCollectionFragmentFieldMapper and returns the built fragment untyped, so
 * the caller must cast it.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TrackFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabSleepQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.smallCollectionFragmentFieldMapper.map(responseReader);
    }

    public TrackFieldAdapter(TodayTabSleepQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper workoutCollectionFragmentsMapper) {
        this.mapper = workoutCollectionFragmentsMapper;
    }
}
