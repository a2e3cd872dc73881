/*
 * List reader for TodayTabSleepQuery sleep songs. The library calls it per element, and each
 * element object is mapped by sleepSongsMapper of the stored DataMapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class LessonFetcher implements ResponseReader.ListReader<TodayTabSleepQuery.SleepSong> {
    public final TodayTabSleepQuery.Data.DataMapper dataMapper;

    public LessonFetcher(TodayTabSleepQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabSleepQuery.SleepSong read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabSleepQuery.SleepSong>) reader -> this.dataMapper.sleepSongsMapper.map(reader));
    }
}
