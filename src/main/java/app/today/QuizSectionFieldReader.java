package app.today;

public final class QuizSectionFieldReader implements s3.j_2.a_2<TodayTabLunchQuery.Workout2> {
    public final TodayTabLunchQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        // A child reader over this element's object is mapped, then e.d closes what e.b opened
        // with the same arguments.
        TodayTabLunchQuery.Workout2 map = this.mapper.workoutsFieldMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public QuizSectionFieldReader(TodayTabLunchQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
