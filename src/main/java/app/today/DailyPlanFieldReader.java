package app.today;

public final class DailyPlanFieldReader implements s3.j_2.a_2<TodayTabBreakfastQuery.HealthTip> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // Must stay paired with the e.d call after mapping, on the same key and element; a
        // throwing mapper skips that call.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabBreakfastQuery.HealthTip map = this.mapper.healthTipMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public DailyPlanFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
