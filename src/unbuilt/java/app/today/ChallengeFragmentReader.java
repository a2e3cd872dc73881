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
    public final Object read(ResponseReader.FieldContext context) {

        Object nestedContext = context.value;
        // The visitor must see this call before the nested fields are mapped, and
        // visitObjectListField after, so its events bracket the element.
        context.outer.visitor.visitObjectField(context.field, nestedContext);

        ResponseReader nestedReader = new ResponseReader<>(context.outer.variables, nestedContext, context.outer.cacheKeyResolver, context.outer.scalarTypeAdapters, context.outer.visitor);
        TodayTabDinnerQuery.WorkoutCollection value = delegate.workoutCollectionsMapper.map(nestedReader);

        context.outer.visitor.visitObjectListField(context.field, nestedContext);
        return value;
    }

}
