/*
 * List reader for TodayTabDinnerQuery health tips. It is called once per list element, and each
 * element object is mapped by healthTipsFieldMapper of the stored Mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizAnswerFetcher implements ResponseReader.ListReader<TodayTabDinnerQuery.HealthTip> {
    public final TodayTabDinnerQuery.Data.Mapper dataMapper;

    public QuizAnswerFetcher(TodayTabDinnerQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabDinnerQuery.HealthTip read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDinnerQuery.HealthTip>) reader -> this.dataMapper.healthTipsFieldMapper.map(reader));
    }
}
