/*
 * Builds each TodayTabMorningQuery.RecipeSetBreakfastSmoothy in a response list, one call per
 * element. read opens the item as a nested object and passes it to
 * recipeSetBreakfastSmoothiesMapper on the shared morning TodayDataMapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TrackFieldReader implements ResponseReader.ListReader<TodayTabMorningQuery.RecipeSetBreakfastSmoothy> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper mapper;

    @Override
    public final TodayTabMorningQuery.RecipeSetBreakfastSmoothy read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.RecipeSetBreakfastSmoothy>) r -> this.mapper.recipeSetBreakfastSmoothiesMapper.map(r));
    }

    public TrackFieldReader(TodayTabMorningQuery.TodayData.TodayDataMapper todayDataMapper) {
        this.mapper = todayDataMapper;
    }
}
