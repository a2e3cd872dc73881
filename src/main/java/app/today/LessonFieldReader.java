/*
 * Turns each item of a response list into a TodayTabDaytimeQuery.RecipesSmoothy. It opens the item
 * as an object and lets recipesSmoothyFieldMapper on the shared daytime data mapper read its
 * fields.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class LessonFieldReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.RecipesSmoothy> {
    public final TodayTabDaytimeQuery.Data.Mapper mapper;

    @Override
    public final TodayTabDaytimeQuery.RecipesSmoothy read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.RecipesSmoothy>) r -> this.mapper.recipesSmoothyFieldMapper.map(r));
    }

    public LessonFieldReader(TodayTabDaytimeQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }
}
