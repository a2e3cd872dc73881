/*
 * List reader for TodayTabChallengesQuery challenges. The library calls read once per element, and
 * each element is read as an object and mapped by challengesFieldMapper of the given DataMapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class DailyActionFetcher implements ResponseReader.ListReader<TodayTabChallengesQuery.Challenge> {
    public final TodayTabChallengesQuery.Data.DataMapper dataMapper;

    public DailyActionFetcher(TodayTabChallengesQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabChallengesQuery.Challenge read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabChallengesQuery.Challenge>) reader -> this.dataMapper.challengesFieldMapper.map(reader));
    }
}
