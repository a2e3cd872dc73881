package app.today;

public final class ProgressFieldReader implements s3.j_2.a_2<TodayTabBreakfastQuery.WorkoutCollection> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // The e.b and e.d calls bracket the mapping with the same key and element and must stay in
        // this order.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabBreakfastQuery.WorkoutCollection map = this.mapper.workoutCollectionMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public ProgressFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
