/*
 * Reads a RecipesDinner fragment by passing the response reader to recipeFragmentMapper on the
 * held mapper. Whoever supplied this reader casts the untyped result.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class LessonFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDinnerQuery.RecipesDinner.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.recipeFragmentMapper.map(responseReader);
    }

    public LessonFieldAdapter(TodayTabDinnerQuery.RecipesDinner.Fragments.Mapper recipesDinnerFragmentsMapper) {
        this.mapper = recipesDinnerFragmentsMapper;
    }
}
