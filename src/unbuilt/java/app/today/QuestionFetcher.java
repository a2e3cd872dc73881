package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class QuestionFetcher implements ResponseReader.FieldReader<TodayTabDinnerQuery.MeditationCollection> {
    public final TodayTabDinnerQuery.Data.DataMapper questionFetcher;

    public QuestionFetcher(TodayTabDinnerQuery.Data.DataMapper questionFetcher) {
        this.questionFetcher = questionFetcher;
    }

    @Override
    public final TodayTabDinnerQuery.MeditationCollection read(ResponseReader.FieldContext fieldContext) {
        Object value = fieldContext.value;
        // willResolve comes before mapping and didResolve after it, so listeners see the nested
        // reads in between.
        fieldContext.reader.listener.willResolve(fieldContext.field, value);
        ResponseReader responseReaderImpl = fieldContext.reader;
        // The child shares the parent's variables, resolver, fragment cache and listener, but it
        // reads only this field's value.
        ResponseReader responseReaderImpl2 = new ResponseReader<>(responseReaderImpl.variables, value, responseReaderImpl.fieldValueResolver, responseReaderImpl.fragmentCache, responseReaderImpl.listener);
        TodayTabDinnerQuery.MeditationCollection mapMeditationCollection = this.questionFetcher.meditationCollectionMapper.read(responseReaderImpl2);
        fieldContext.reader.listener.didResolve(fieldContext.field, value);
        return mapMeditationCollection;
    }
}
