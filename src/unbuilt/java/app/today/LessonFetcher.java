package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class LessonFetcher implements ResponseReader.FieldReader<TodayTabSleepQuery.SleepSong> {
    public final TodayTabSleepQuery.Data.DataMapper lessonFetcher;

    public LessonFetcher(TodayTabSleepQuery.Data.DataMapper lessonFetcher) {
        this.lessonFetcher = lessonFetcher;
    }

    @Override
    public final TodayTabSleepQuery.SleepSong read(ResponseReader.FieldContext fieldContext) {
        Object value = fieldContext.value;
        // willResolve comes before mapping and didResolve after it, so nested reads fall between
        // the two.
        fieldContext.reader.listener.willResolve(fieldContext.field, value);
        ResponseReader responseReaderImpl = fieldContext.reader;
        // The child shares the parent's variables, resolver, fragment cache and listener, but it
        // reads only this value.
        ResponseReader responseReaderImpl2 = new ResponseReader<>(responseReaderImpl.variables, value, responseReaderImpl.fieldValueResolver, responseReaderImpl.fragmentCache, responseReaderImpl.listener);
        TodayTabSleepQuery.SleepSong mapSleepSong = this.lessonFetcher.sleepSongsMapper.read(responseReaderImpl2);
        fieldContext.reader.listener.didResolve(fieldContext.field, value);
        return mapSleepSong;
    }
}
