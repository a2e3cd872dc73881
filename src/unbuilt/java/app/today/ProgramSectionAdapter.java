package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ProgramSectionAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDinnerQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        // Delegates to the collection fragment mapper with the reader unchanged; no child reader
        // is created.
        return this.mapper.fragmentMapper.map(responseReader);
    }

    public ProgramSectionAdapter(TodayTabDinnerQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper workoutCollectionFragmentsMapper) {
        this.mapper = workoutCollectionFragmentsMapper;
    }
}
