/*
 * Builds a TodayDailyPlanQuery.DailyRecipe by hand. The typename is read first, then the recipe
 * fragment through a DailyPlanFragmentReader built on the daily-recipe fragments mapper, and both
 * are wrapped into Fragments and the DailyRecipe.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;

public final class TodayDailyPlanRecipeMapper implements ResponseReader.ObjectReader {
    public final TodayDailyPlanQuery.Data.Mapper dataMapper;

    public TodayDailyPlanRecipeMapper(TodayDailyPlanQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final Object read(ResponseReader reader) {
        TodayDailyPlanQuery.DailyRecipe.Mapper recipeMapper = this.dataMapper.dailyRecipeFieldMapper;
        // The typename comes from index 0 of DailyRecipe.FIELDS, and the fragment from index 0 of
        // the fragments mapper's own FIELDS.
        String typename = reader.readString(TodayDailyPlanQuery.DailyRecipe.FIELDS[0]);
        TodayDailyPlanQuery.DailyRecipe.Fragments.Mapper fragmentsMapper = recipeMapper.fragmentsFieldMapper;
        // The cast throws ClassCastException if the fragment reader returns anything other than a
        // RecipeFragment.
        RecipeFragment recipeFragment = (RecipeFragment) reader.readFragment(TodayDailyPlanQuery.DailyRecipe.Fragments.Mapper.FIELDS[0], new DailyPlanFragmentReader(fragmentsMapper));
        TodayDailyPlanQuery.DailyRecipe.Fragments fragments = new TodayDailyPlanQuery.DailyRecipe.Fragments(recipeFragment);
        return new TodayDailyPlanQuery.DailyRecipe(typename, fragments);
    }
}
