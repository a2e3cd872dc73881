package app.today;

public final class QuizChoiceFieldReader implements s3.j_2.a_2<TodayTabLunchQuery.NewWorkout> {
    public final TodayTabLunchQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // Paired with e.d below on the same key and element; if mapping throws, the closing call
        // does not happen.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabLunchQuery.NewWorkout map = this.mapper.newWorkoutsFieldMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public QuizChoiceFieldReader(TodayTabLunchQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
