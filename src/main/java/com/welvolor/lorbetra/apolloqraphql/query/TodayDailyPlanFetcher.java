/*
 * Maps each element of the featured-collection list to a FeaturedCollection. The element is opened
 * as an object and built by the data mapper's featuredCollection field mapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanFetcher implements ResponseReader.ListReader<TodayDailyPlanQuery.FeaturedCollection> {
    public final TodayDailyPlanQuery.Data.Mapper dataMapper;

    public TodayDailyPlanFetcher(TodayDailyPlanQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayDailyPlanQuery.FeaturedCollection read(ResponseReader.ListItemReader listItemReader) {
        // dataMapper is read inside the lambda, so a null mapper fails on the first element.
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.FeaturedCollection>) r -> this.dataMapper.featuredCollectionFieldMapper.map(r));
    }
}
