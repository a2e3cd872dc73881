package app.today;

/**
 * Hands the whole reader to the recipe fragment mapper.
 */
public final class SectionFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabDinnerQuery.RecipeSet.RecipeSetFragments.RecipeSetFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // No child reader is created here, unlike the list element readers.
        return this.mapper.recipeFragmentMapper.map(responseReader);
    }

    public SectionFieldAdapter(TodayTabDinnerQuery.RecipeSet.RecipeSetFragments.RecipeSetFragmentsMapper recipeSetFragmentsMapper) {
        this.mapper = recipeSetFragmentsMapper;
    }
}
