/*
 * Decodes each element of the non-English query's MusicForFocusRandom list. It opens the element
 * as an object and lets the shared data mapper's musicMapper build the item.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedNonEnglishListFetcher implements ResponseReader.ListReader<RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom> {

    public final RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper dataMapper;

    public RecommendedNonEnglishListFetcher(RecommendedRelaxedItemsNonEnglishQuery.Data.RecommendedRelaxedItemsDataMapper mapper) {
        this.dataMapper = mapper;
    }

    @Override
    public final RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom read(ResponseReader.ListItemReader listItemReader) {
        // dataMapper is dereferenced inside the lambda, so a null mapper fails on the first
        // element rather than in the constructor.
        return listItemReader.readObject((ResponseReader.ObjectReader<RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom>) r -> this.dataMapper.musicMapper.map(r));
    }
}
