/*
 * List reader for TodayTabDinnerQuery meditation collections. It is called once per element, and
 * each element object is mapped by meditationCollectionFieldMapper of the stored Mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuestionFetcher implements ResponseReader.ListReader<TodayTabDinnerQuery.MeditationCollection> {
    public final TodayTabDinnerQuery.Data.Mapper dataMapper;

    public QuestionFetcher(TodayTabDinnerQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabDinnerQuery.MeditationCollection read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDinnerQuery.MeditationCollection>) reader -> this.dataMapper.meditationCollectionFieldMapper.map(reader));
    }
}
