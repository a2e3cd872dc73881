package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given MusicFragmentsMapper.
 */
public final class EnergizedFragmentReader implements s3.j_2.b_2 {

    public final RecommendedEnergizedItemsQuery.MusicForFocusRandom.MusicFragments.MusicFragmentsMapper fragmentMapper;

    public EnergizedFragmentReader(RecommendedEnergizedItemsQuery.MusicForFocusRandom.MusicFragments.MusicFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
