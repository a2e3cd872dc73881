package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class ChapterFetcher implements ResponseReader.ListReader<TodayTabMorningQuery.MeditationSong> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper chapterFetcher;

    public ChapterFetcher(TodayTabMorningQuery.TodayData.TodayDataMapper chapterFetcher) {
        this.chapterFetcher = chapterFetcher;
    }

    @Override
    public final TodayTabMorningQuery.MeditationSong read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.MeditationSong>) reader -> this.chapterFetcher.meditationSongsMapper.map(reader));
    }
}
