package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one field's raw value with a fresh child reader, wrapped in listener callbacks.
 */
public final class ModuleFetcher implements ResponseReader.ListReader<TodayTabDinnerQuery.RecipesDinner> {
    public final TodayTabDinnerQuery.Data.Mapper moduleFetcher;

    public ModuleFetcher(TodayTabDinnerQuery.Data.Mapper moduleFetcher) {
        this.moduleFetcher = moduleFetcher;
    }

    @Override
    public final TodayTabDinnerQuery.RecipesDinner read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDinnerQuery.RecipesDinner>) reader -> this.moduleFetcher.recipesDinnerFieldMapper.map(reader));
    }
}
