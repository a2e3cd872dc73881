package app.today;

public final class TrackFieldReader implements s3.j_2.a_2<TodayTabMorningQuery.RecipeSetBreakfastSmoothy> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        // The child reader copies the outer reader's state but reads this element's object; an
        // exception from map skips the closing e.d call.
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabMorningQuery.RecipeSetBreakfastSmoothy map = this.mapper.recipeSetBreakfastSmoothiesMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public TrackFieldReader(TodayTabMorningQuery.TodayData.TodayDataMapper todayDataMapper) {
        this.mapper = todayDataMapper;
    }
}
