package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class LessonFetcher implements ResponseReader.ListReader<TodayTabSleepQuery.SleepSong> {
    public final TodayTabSleepQuery.Data.DataMapper lessonFetcher;

    public LessonFetcher(TodayTabSleepQuery.Data.DataMapper lessonFetcher) {
        this.lessonFetcher = lessonFetcher;
    }

    @Override
    public final TodayTabSleepQuery.SleepSong read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabSleepQuery.SleepSong>) reader -> this.lessonFetcher.sleepSongsMapper.map(reader));
    }
}
