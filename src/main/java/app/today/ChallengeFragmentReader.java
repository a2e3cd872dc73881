package app.today;

import app.graphql.reader.ResponseReaderImpl;

/**
 * Reads one WorkoutCollection list element. The nested reader shares the outer variables,
 * cache-key resolver, scalar adapters and visitor, so nested fields reach the same visitor.
 */
public final class ChallengeFragmentReader implements s3.j_2.a_2<TodayTabDinnerQuery.WorkoutCollection> {

    public final TodayTabDinnerQuery.Data.DataMapper delegate;

    public ChallengeFragmentReader(TodayTabDinnerQuery.Data.DataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a(ResponseReaderImpl.FieldContext context) {

        Object nestedContext = context.value;
        // The visitor must see this call before the nested fields are mapped, and
        // visitObjectListField after, so its events bracket the element.
        context.outer.visitor.visitObjectField(context.field, nestedContext);

        ResponseReaderImpl nestedReader = new ResponseReaderImpl<>(context.outer.variables, nestedContext, context.outer.cacheKeyResolver, context.outer.scalarTypeAdapters, context.outer.visitor);
        TodayTabDinnerQuery.WorkoutCollection value = delegate.workoutCollectionsMapper.map(nestedReader);

        context.outer.visitor.visitObjectListField(context.field, nestedContext);
        return value;
    }

}
