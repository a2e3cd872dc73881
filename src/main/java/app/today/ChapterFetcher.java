/*
 * Reads list elements of type TodayTabMorningQuery.MeditationSong. The list reader calls read once
 * per element, and each element object is mapped by meditationSongsMapper of the TodayDataMapper
 * passed to the constructor.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChapterFetcher implements ResponseReader.ListReader<TodayTabMorningQuery.MeditationSong> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

    public ChapterFetcher(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabMorningQuery.MeditationSong read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.MeditationSong>) reader -> this.dataMapper.meditationSongsMapper.map(reader));
    }
}
