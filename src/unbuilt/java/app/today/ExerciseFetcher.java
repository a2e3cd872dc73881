package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class ExerciseFetcher implements ResponseReader.FieldReader<TodayTabSleepQuery.MeditationCollection> {
    public final TodayTabSleepQuery.Data.DataMapper exerciseFetcher;

    public ExerciseFetcher(TodayTabSleepQuery.Data.DataMapper exerciseFetcher) {
        this.exerciseFetcher = exerciseFetcher;
    }

    @Override
    public final TodayTabSleepQuery.MeditationCollection read(ResponseReader.FieldContext fieldContext) {
        Object value = fieldContext.value;
        // willResolve comes before mapping and didResolve after it, so any nested reads are
        // reported between the two.
        fieldContext.reader.listener.willResolve(fieldContext.field, value);
        ResponseReader responseReaderImpl = fieldContext.reader;
        // The child shares the parent's variables, resolver, fragment cache and listener, but it
        // sees only this field's value.
        ResponseReader responseReaderImpl2 = new ResponseReader<>(responseReaderImpl.variables, value, responseReaderImpl.fieldValueResolver, responseReaderImpl.fragmentCache, responseReaderImpl.listener);
        TodayTabSleepQuery.MeditationCollection mapMeditationCollection = this.exerciseFetcher.meditationCollectionMapper.read(responseReaderImpl2);
        fieldContext.reader.listener.didResolve(fieldContext.field, value);
        return mapMeditationCollection;
    }
}
