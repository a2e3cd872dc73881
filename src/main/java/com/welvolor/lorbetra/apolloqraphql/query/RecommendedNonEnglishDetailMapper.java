package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates to the non-English WorkoutsByAdvancedFiltersRandom fragment mapper with the same
 * reader; no other field is read first.
 */
public final class RecommendedNonEnglishDetailMapper implements s3.j_2.b_2 {

    public final RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper detail;

    public RecommendedNonEnglishDetailMapper(RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom.WorkoutsByAdvancedFiltersRandomFragments.WorkoutsByAdvancedFiltersRandomFragmentsMapper fragments) {
        this.detail = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.detail.fragmentMapper.read(field);
    }
}
