/*
 * List reader for TodayTabMorningQuery meditation collections. The library calls it once per
 * element, and each element object is mapped by meditationCollectionMapper of the stored
 * TodayDataMapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class StepFetcher implements ResponseReader.ListReader<TodayTabMorningQuery.MeditationCollection> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

    public StepFetcher(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabMorningQuery.MeditationCollection read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.MeditationCollection>) reader -> this.dataMapper.meditationCollectionMapper.map(reader));
    }
}
