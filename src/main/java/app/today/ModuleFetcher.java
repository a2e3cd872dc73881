/*
 * List reader for the dinner recipes in TodayTabDinnerQuery. It is called once per element, and
 * each element object is mapped by recipesDinnerFieldMapper of the stored Mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ModuleFetcher implements ResponseReader.ListReader<TodayTabDinnerQuery.RecipesDinner> {
    public final TodayTabDinnerQuery.Data.Mapper dataMapper;

    public ModuleFetcher(TodayTabDinnerQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabDinnerQuery.RecipesDinner read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDinnerQuery.RecipesDinner>) reader -> this.dataMapper.recipesDinnerFieldMapper.map(reader));
    }
}
