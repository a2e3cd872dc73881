package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class StepFetcher implements ResponseReader.ListReader<TodayTabMorningQuery.MeditationCollection> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper stepFetcher;

    public StepFetcher(TodayTabMorningQuery.TodayData.TodayDataMapper stepFetcher) {
        this.stepFetcher = stepFetcher;
    }

    @Override
    public final TodayTabMorningQuery.MeditationCollection read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.MeditationCollection>) reader -> this.stepFetcher.meditationCollectionMapper.map(reader));
    }
}
