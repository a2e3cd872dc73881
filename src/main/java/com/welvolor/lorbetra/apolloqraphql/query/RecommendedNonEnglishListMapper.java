/*
 * Object reader for one MusicForFocusRandom item. It gives the reader to the song fragment mapper
 * in the supplied fragments mapper and returns that result as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedNonEnglishListMapper implements ResponseReader.ObjectReader {

    public final RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom.Fragments.Mapper item;

    public RecommendedNonEnglishListMapper(RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom.Fragments.Mapper item) {
        this.item = item;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.item.songFragmentMapper.map(reader);
    }
}
