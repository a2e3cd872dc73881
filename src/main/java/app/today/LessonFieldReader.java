package app.today;

public final class LessonFieldReader implements s3.j_2.a_2<TodayTabDaytimeQuery.RecipesSmoothy> {
    public final TodayTabDaytimeQuery.Data.Mapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // Must stay paired with the e.d call below on the same key and element; an exception from
        // map skips that call.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabDaytimeQuery.RecipesSmoothy map = this.mapper.recipesSmoothyMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public LessonFieldReader(TodayTabDaytimeQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }
}
