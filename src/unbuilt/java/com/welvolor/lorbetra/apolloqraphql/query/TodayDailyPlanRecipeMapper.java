package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;

/**
 * Builds a DailyRecipe from the typename field plus one recipe fragment, which is wrapped in
 * DailyRecipeFragments.
 */
public final class TodayDailyPlanRecipeMapper implements ResponseReader.ObjectReader {
    public final TodayDailyPlanQuery.Data.DataMapper dataMapper;

    public TodayDailyPlanRecipeMapper(TodayDailyPlanQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final Object read(ResponseReader field) {
        TodayDailyPlanQuery.DailyRecipe.DailyRecipeMapper recipeMapper = this.dataMapper.dailyRecipeMapper;
        String typename = field.readString(TodayDailyPlanQuery.DailyRecipe.FIELDS[0]);
        TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments.DailyRecipeFragmentsMapper fragmentsMapper = recipeMapper.fragmentsMapper;
        // Each call reads the fragment through a fresh TodayDailyPlanRecipeFragmentMapper, built
        // on the fragments mapper held by the shared data mapper.
        RecipeFragment recipeFragment = field.readFragment(TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments.DailyRecipeFragmentsMapper.FIELDS[0], new TodayDailyPlanRecipeFragmentMapper(fragmentsMapper));
        TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments fragments = new TodayDailyPlanQuery.DailyRecipe.DailyRecipeFragments(recipeFragment);
        return new TodayDailyPlanQuery.DailyRecipe(typename, fragments);
    }
}
