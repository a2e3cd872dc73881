package com.welvolor.lorbetra.apolloqraphql.query;

public final class PlankInfoFetcher implements s3.j_2.a_2<PlankInfoQuery.PlankHistory> {
    public final PlankInfoQuery.Data.PlankInfoDataMapper data;

    public PlankInfoFetcher(PlankInfoQuery.Data.PlankInfoDataMapper mapper) {
        this.data = mapper;
    }

    @Override
    public final Object a(f4.a_2.a_3 listItemReader) {
        // read the list item as a nested object with its own reader
        Object value = listItemReader.b;
        f4.a_2 parent = listItemReader.this$0;
        // Paired with the call after mapping, with the same key and value; keep the map call
        // between them.
        parent.e.b(listItemReader.a, value);
        // The child reader reuses the parent's fields but reads this item's value.
        f4.a_2 reader = new f4.a_2<>(parent.a, value, parent.c_3, parent.d, parent.e);
        PlankInfoQuery.PlankHistory plankHistory = PlankInfoQuery.PlankHistory.PlankHistoryMapper.map(reader);
        parent.e.d(listItemReader.a, value);
        return plankHistory;
    }
}
