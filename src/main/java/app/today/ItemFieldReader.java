package app.today;

public final class ItemFieldReader implements s3.j_2.a_2<TodayTabDaytimeQuery.WorkoutCollection> {
    public final TodayTabDaytimeQuery.Data.Mapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // The e.b call here and the e.d call after mapping take the same key and element, so they
        // must stay paired.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabDaytimeQuery.WorkoutCollection map = this.mapper.workoutCollectionMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public ItemFieldReader(TodayTabDaytimeQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }
}
