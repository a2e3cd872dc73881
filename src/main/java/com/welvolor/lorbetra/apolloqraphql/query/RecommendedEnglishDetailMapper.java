package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates to the WorkoutsByAdvancedFiltersRandom fragment mapper with the same reader; no
 * typename or other field is read first.
 */
public final class RecommendedEnglishDetailMapper implements s3.j_2.b_2 {

    public final RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper detail;

    public RecommendedEnglishDetailMapper(RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragments) {
        this.detail = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.detail.fragmentMapper.read(field);
    }
}
