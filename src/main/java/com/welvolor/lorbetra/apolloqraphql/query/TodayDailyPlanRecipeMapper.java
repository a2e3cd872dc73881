package com.welvolor.lorbetra.apolloqraphql.query;

import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;

/**
 * Builds a DailyRecipe from the typename field plus one recipe fragment, which is wrapped in
 * DailyRecipeFragments.
 */
public final class TodayDailyPlanRecipeMapper implements s3.j_2.b_2 {
    public final TodayDailyPlanQuery.Data.DataMapper dataMapper;

    public TodayDailyPlanRecipeMapper(TodayDailyPlanQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final Object a(s3.j_2 field) {
        TodayDailyPlanQuery.DailyRecipe.DailyRecipeMapper recipeMapper = this.dataMapper.dailyRecipeMapper;
        String typename = field.b(TodayDailyPlanQuery.DailyRecipe.FIELDS[0]);
        TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments.DailyRecipeFragmentsMapper fragmentsMapper = recipeMapper.fragmentsMapper;
        // Each call reads the fragment through a fresh TodayDailyPlanRecipeFragmentMapper, built
        // on the fragments mapper held by the shared data mapper.
        RecipeFragment recipeFragment = field.d(TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments.DailyRecipeFragmentsMapper.FIELDS[0], new TodayDailyPlanRecipeFragmentMapper(fragmentsMapper));
        TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments fragments = new TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments(recipeFragment);
        return new TodayDailyPlanQuery.DailyRecipe(typename, fragments);
    }
}
