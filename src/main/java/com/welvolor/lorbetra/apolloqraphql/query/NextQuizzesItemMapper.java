/*
 * Forwards the object reader to the quiz fragment mapper from the supplied fragments mapper. Its
 * result is returned unchanged, and no field is read beforehand.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class NextQuizzesItemMapper implements ResponseReader.ObjectReader {

    public final NextQuizzesQuery.QuizzesForNotification.Fragments.FragmentsMapper item;

    public NextQuizzesItemMapper(NextQuizzesQuery.QuizzesForNotification.Fragments.FragmentsMapper item) {
        this.item = item;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.item.quizFragmentFieldMapper.map(reader);
    }
}
