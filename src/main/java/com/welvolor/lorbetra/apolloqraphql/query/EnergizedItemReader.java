/*
 * A ListReader for the MusicForFocusRandom items of RecommendedEnergizedItemsQuery. Each list
 * element is opened as a nested object with readObject and mapped by the data mapper's musicMapper
 * into a typed item. It keeps no state besides the data mapper, so one instance can read a whole
 * list.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class EnergizedItemReader implements ResponseReader.ListReader<RecommendedEnergizedItemsQuery.MusicForFocusRandom> {

    public final RecommendedEnergizedItemsQuery.Data.RecommendedEnergizedItemsDataMapper dataMapper;

    public EnergizedItemReader(RecommendedEnergizedItemsQuery.Data.RecommendedEnergizedItemsDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public RecommendedEnergizedItemsQuery.MusicForFocusRandom read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedEnergizedItemsQuery.MusicForFocusRandom>) r -> dataMapper.musicMapper.map(r));
    }
}
