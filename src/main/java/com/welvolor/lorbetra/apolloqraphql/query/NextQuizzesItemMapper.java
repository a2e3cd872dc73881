package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates straight to the QuizzesForNotification fragment mapper, using the same reader.
 */
public final class NextQuizzesItemMapper implements s3.j_2.b_2 {

    public final NextQuizzesQuery.QuizzesForNotification.Fragments.FragmentsMapper item;

    public NextQuizzesItemMapper(NextQuizzesQuery.QuizzesForNotification.Fragments.FragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.item.fragmentMapper.read(field);
    }
}
