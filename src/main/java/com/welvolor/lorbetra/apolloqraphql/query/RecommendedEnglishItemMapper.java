/*
 * Reads one MeditationRandom item by handing the reader to the song fragment mapper of the given
 * fragments mapper. The mapped result is returned as Object without further change, and nothing is
 * read here before it.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class RecommendedEnglishItemMapper implements ResponseReader.ObjectReader {

    public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments.MeditationRandomFragmentsMapper item;

    public RecommendedEnglishItemMapper(RecommendedRelaxedItemsEnglishQuery.MeditationRandom.MeditationRandomFragments.MeditationRandomFragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.item.songFragmentMapper.map(responseReader);
    }
}
