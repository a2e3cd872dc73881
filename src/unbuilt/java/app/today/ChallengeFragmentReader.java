package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import app.graphql.reader.ResponseReader;

/**
 * Reads one WorkoutCollection list element. The nested reader shares the outer variables,
 * cache-key resolver, scalar adapters and visitor, so nested fields reach the same visitor.
 */
public final class ChallengeFragmentReader implements ResponseReader.ListReader<TodayTabDinnerQuery.WorkoutCollection> {

    public final TodayTabDinnerQuery.Data.DataMapper delegate;

    public ChallengeFragmentReader(TodayTabDinnerQuery.Data.DataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(ResponseReader.ListItemReader context) {
        return context.readObject((ResponseReader.ObjectReader<Object>) nestedReader -> delegate.workoutCollectionsMapper.map(nestedReader));
    }

}
