package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given WorkoutFragmentsMapper.
 */
public final class ItemFragmentReader implements s3.j_2.b_2 {

    public final RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom.WorkoutFragments.WorkoutFragmentsMapper fragmentMapper;

    public ItemFragmentReader(RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom.WorkoutFragments.WorkoutFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
