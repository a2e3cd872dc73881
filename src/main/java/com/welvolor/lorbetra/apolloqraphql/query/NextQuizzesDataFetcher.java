package com.welvolor.lorbetra.apolloqraphql.query;

public final class NextQuizzesDataFetcher implements s3.j_2.a_2<NextQuizzesQuery.QuizzesForNotification> {

    public final NextQuizzesQuery.Data.NextQuizzesDataMapper dataMapper;

    public NextQuizzesDataFetcher(NextQuizzesQuery.Data.NextQuizzesDataMapper data) {
        this.dataMapper = data;
    }

    @Override
    public final Object a(f4.a_2.a_3 listItemReader) {
        // read the list item as a nested object with its own reader
        Object value = listItemReader.b;
        f4.a_2 parent = listItemReader.this$0;
        // Matches the later call with the same key and value; mapping must happen between the two.
        parent.e.b(listItemReader.a, value);
        // The child reader reuses the parent's fields, with this item's value swapped in.
        f4.a_2 reader = new f4.a_2<>(parent.a, value, parent.c_3, parent.d, parent.e);
        NextQuizzesQuery.QuizzesForNotification quiz = this.dataMapper.quizzesForNotificationMapper.map(reader);
        parent.e.d(listItemReader.a, value);
        return quiz;
    }
}
