/*
 * Reads a dinner RecipeSet fragment by forwarding the response reader to recipeFragmentMapper on
 * the held mapper. It returns the built fragment as an Object.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SectionFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDinnerQuery.RecipeSet.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.recipeFragmentMapper.map(responseReader);
    }

    public SectionFieldAdapter(TodayTabDinnerQuery.RecipeSet.Fragments.Mapper recipeSetFragmentsMapper) {
        this.mapper = recipeSetFragmentsMapper;
    }
}
