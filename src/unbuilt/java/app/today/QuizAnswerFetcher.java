package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader. The mapping is wrapped in listener
 * callbacks.
 */
public final class QuizAnswerFetcher implements ResponseReader.FieldReader<TodayTabDinnerQuery.HealthTip> {
    public final TodayTabDinnerQuery.Data.DataMapper answerFetcher;

    public QuizAnswerFetcher(TodayTabDinnerQuery.Data.DataMapper answerFetcher) {
        this.answerFetcher = answerFetcher;
    }

    @Override
    public final TodayTabDinnerQuery.HealthTip read(ResponseReader.FieldContext fieldContext) {
        Object value = fieldContext.value;
        // willResolve fires before mapping and didResolve after it, so listeners see every nested
        // read in between.
        fieldContext.reader.listener.willResolve(fieldContext.field, value);
        ResponseReader responseReaderImpl = fieldContext.reader;
        // The child reader shares the parent's variables, resolver, fragment cache and listener,
        // but it reads only this field's value.
        ResponseReader responseReaderImpl2 = new ResponseReader<>(responseReaderImpl.variables, value, responseReaderImpl.fieldValueResolver, responseReaderImpl.fragmentCache, responseReaderImpl.listener);
        TodayTabDinnerQuery.HealthTip mapHealthTip = this.answerFetcher.healthTipsMapper.read(responseReaderImpl2);
        fieldContext.reader.listener.didResolve(fieldContext.field, value);
        return mapHealthTip;
    }
}
