package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Passes the reader to the non-English MusicForFocusRandom fragment mapper and returns whatever it
 * produces.
 */
public final class RecommendedNonEnglishListMapper implements s3.j_2.b_2 {

    public final RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom.MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper item;

    public RecommendedNonEnglishListMapper(RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom.MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.item.fragmentMapper.read(field);
    }
}
