package app.today;

/**
 * Maps one TodayTabBreakfastQuery list element into a Workout2 through the data mapper's workout
 * mapper.
 */
public final class SectionFieldReader implements s3.j_2.a_2<TodayTabBreakfastQuery.Workout2> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // Opens with e.b and closes with e.d on the same key and element; if map throws, the
        // closing call is skipped.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabBreakfastQuery.Workout2 map = this.mapper.workoutMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public SectionFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
