/*
 * Wraps a WorkoutCollection fragments mapper as an Apollo object reader that hands the current
 * response reader to its smallCollectionFragmentMapper and returns the object that mapper builds.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ObjectFieldReader implements ResponseReader.ObjectReader {

    public final TodayTabLunchQuery.WorkoutCollection.Fragments.WorkoutCollectionFragmentsMapper mapper;

    public ObjectFieldReader(TodayTabLunchQuery.WorkoutCollection.Fragments.WorkoutCollectionFragmentsMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return mapper.smallCollectionFragmentMapper.map(reader);
    }

}
