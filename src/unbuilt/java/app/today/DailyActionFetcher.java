package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class DailyActionFetcher implements ResponseReader.FieldReader<TodayTabChallengesQuery.Challenge> {
    public final TodayTabChallengesQuery.Data.DataMapper actionFetcher;

    public DailyActionFetcher(TodayTabChallengesQuery.Data.DataMapper actionFetcher) {
        this.actionFetcher = actionFetcher;
    }

    @Override
    public final TodayTabChallengesQuery.Challenge read(ResponseReader.FieldContext fieldContext) {
        Object value = fieldContext.value;
        // willResolve comes before mapping and didResolve after it, so listeners see the nested
        // reads in between.
        fieldContext.reader.listener.willResolve(fieldContext.field, value);
        ResponseReader responseReaderImpl = fieldContext.reader;
        // The child shares the parent's variables, resolver, fragment cache and listener, but it
        // reads only this value.
        ResponseReader responseReaderImpl2 = new ResponseReader<>(responseReaderImpl.variables, value, responseReaderImpl.fieldValueResolver, responseReaderImpl.fragmentCache, responseReaderImpl.listener);
        TodayTabChallengesQuery.Challenge mapChallenge = this.actionFetcher.challengesMapper.read(responseReaderImpl2);
        fieldContext.reader.listener.didResolve(fieldContext.field, value);
        return mapChallenge;
    }
}
