package app.today;

public final class CategoryFieldReader implements s3.j_2.a_2<TodayTabBreakfastQuery.FocusSong> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        Object obj = itemReader.b;
        // Opened here and closed by e.d after mapping with the same key and element; an exception
        // from map skips the close.
        itemReader.outer.e.b(itemReader.a, obj);
        f4.a_2 outer = itemReader.outer;
        f4.a_2 responseReaderImpl = new f4.a_2<>(outer.a, obj, outer.c_3, outer.d, outer.e);
        TodayTabBreakfastQuery.FocusSong map = this.mapper.focusSongMapper.map(responseReaderImpl);
        itemReader.outer.e.d(itemReader.a, obj);
        return map;
    }

    public CategoryFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
