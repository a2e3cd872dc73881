package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import app.graphql.reader.ResponseReader;

/**
 * Reads one MeditationSong list element. A nested reader that shares the outer reader's variables,
 * resolver, adapters and visitor does the work.
 */
public final class WorkoutFragmentReader implements ResponseReader.ListReader<TodayTabSleepQuery.MeditationSong> {

    public final TodayTabSleepQuery.Data.DataMapper delegate;

    public WorkoutFragmentReader(TodayTabSleepQuery.Data.DataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(ResponseReader.FieldContext context) {

        Object nestedContext = context.value;
        // This call precedes mapping, and visitObjectListField follows it, so the visitor sees the
        // element's fields between the two.
        context.outer.visitor.visitObjectField(context.field, nestedContext);

        ResponseReader nestedReader = new ResponseReader<>(context.outer.variables, nestedContext, context.outer.cacheKeyResolver, context.outer.scalarTypeAdapters, context.outer.visitor);
        TodayTabSleepQuery.MeditationSong value = delegate.meditationSongsMapper.map(nestedReader);

        context.outer.visitor.visitObjectListField(context.field, nestedContext);
        return value;
    }

}
