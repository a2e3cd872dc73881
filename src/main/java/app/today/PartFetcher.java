/*
 * List reader for TodayTabDinnerQuery meditation songs. It is called once per list element, and
 * each element object is mapped by meditationSongsFieldMapper of the stored Mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PartFetcher implements ResponseReader.ListReader<TodayTabDinnerQuery.MeditationSong> {
    public final TodayTabDinnerQuery.Data.Mapper dataMapper;

    public PartFetcher(TodayTabDinnerQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabDinnerQuery.MeditationSong read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDinnerQuery.MeditationSong>) reader -> this.dataMapper.meditationSongsFieldMapper.map(reader));
    }
}
