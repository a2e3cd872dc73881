package app.today;

public final class LessonFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabDinnerQuery.RecipesDinner.RecipesDinnerFragments.RecipesDinnerFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Delegates with the same reader; no child reader or paired e.b/e.d calls are involved.
        return this.mapper.fragmentMapper.map(responseReader);
    }

    public LessonFieldAdapter(TodayTabDinnerQuery.RecipesDinner.RecipesDinnerFragments.RecipesDinnerFragmentsMapper recipesDinnerFragmentsMapper) {
        this.mapper = recipesDinnerFragmentsMapper;
    }
}
