package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Hands the reader unchanged to the MusicForFocusRandom fragment mapper and returns its result;
 * this class reads no field itself.
 */
public final class RecommendedEnglishItemMapper implements s3.j_2.b_2 {

    public final RecommendedRelaxedItemsEnglishQuery.MusicForFocusRandom.MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper item;

    public RecommendedEnglishItemMapper(RecommendedRelaxedItemsEnglishQuery.MusicForFocusRandom.MusicForFocusRandomFragments.MusicForFocusRandomFragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object a(s3.j_2 responseReader) {
        return this.item.fragmentMapper.read(responseReader);
    }
}
