/*
 * Adapts TodayTabSleepQuery.Data.DataMapper into an Apollo list reader, so each item of the
 * meditation songs list is read as a nested object and built by the mapper's
 * meditationSongsMapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;


public final class WorkoutFragmentReader implements ResponseReader.ListReader<TodayTabSleepQuery.MeditationSong> {

    public final TodayTabSleepQuery.Data.DataMapper delegate;

    public WorkoutFragmentReader(TodayTabSleepQuery.Data.DataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TodayTabSleepQuery.MeditationSong read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabSleepQuery.MeditationSong>) nestedReader -> delegate.meditationSongsMapper.map(nestedReader));
    }

}
