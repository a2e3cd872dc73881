/*
 * A ListReader for the WorkoutsByAdvancedFiltersRandom items of RecommendedEnergizedItemsQuery,
 * the workout counterpart of the music list reader. Each element is opened as a nested object with
 * readObject and mapped by the data mapper's workoutsMapper into a typed item. Because it holds
 * only the data mapper, one instance can read every element of the list.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedItemReader implements ResponseReader.ListReader<RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom> {

    public final RecommendedEnergizedItemsQuery.Data.RecommendedEnergizedItemsDataMapper dataMapper;

    public RecommendedItemReader(RecommendedEnergizedItemsQuery.Data.RecommendedEnergizedItemsDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom>) r -> dataMapper.workoutsMapper.map(r));
    }
}
