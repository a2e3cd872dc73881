/*
 * Adapts a TodayTabDinnerQuery.Data.Mapper into an Apollo list reader, so each item of the
 * workout-collections list is read as a nested object and built by the mapper's
 * workoutCollectionsFieldMapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;


public final class ChallengeFragmentReader implements ResponseReader.ListReader<TodayTabDinnerQuery.WorkoutCollection> {

    public final TodayTabDinnerQuery.Data.Mapper delegate;

    public ChallengeFragmentReader(TodayTabDinnerQuery.Data.Mapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TodayTabDinnerQuery.WorkoutCollection read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDinnerQuery.WorkoutCollection>) nestedReader -> delegate.workoutCollectionsFieldMapper.map(nestedReader));
    }

}
