/*
 * List reader for TodayTabSleepQuery meditation collections. It is called once per list element,
 * and each element object is mapped by meditationCollectionMapper of the DataMapper passed in.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ExerciseFetcher implements ResponseReader.ListReader<TodayTabSleepQuery.MeditationCollection> {
    public final TodayTabSleepQuery.Data.DataMapper dataMapper;

    public ExerciseFetcher(TodayTabSleepQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabSleepQuery.MeditationCollection read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabSleepQuery.MeditationCollection>) reader -> this.dataMapper.meditationCollectionMapper.map(reader));
    }
}
