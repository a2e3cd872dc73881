/*
 * Adapts the DailyRecipe fragments mapper of TodayDailyPlanQuery to an ObjectReader. read builds
 * the recipe fragment with recipeFragmentFieldMapper from the current response reader and returns
 * it as an untyped Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class DailyPlanFragmentReader implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.DailyRecipe.Fragments.Mapper fragmentMapper;

    public DailyPlanFragmentReader(TodayDailyPlanQuery.DailyRecipe.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.recipeFragmentFieldMapper.map(responseReader);
    }
}
