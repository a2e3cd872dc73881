package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given DailyRecipeFragmentsMapper.
 */
public final class DailyPlanFragmentReader implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments.DailyRecipeFragmentsMapper fragmentMapper;

    public DailyPlanFragmentReader(TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments.DailyRecipeFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
