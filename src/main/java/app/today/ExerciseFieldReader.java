package app.today;

public final class ExerciseFieldReader implements s3.j_2.a_2<TodayTabBreakfastQuery.NewWorkout> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // Opened before mapping and closed after it with the same key and element; a throwing
        // mapper leaves it unclosed.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabBreakfastQuery.NewWorkout map = this.mapper.newWorkoutMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public ExerciseFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
