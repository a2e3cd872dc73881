/*
 * Maps each element of the quizzes-for-notification list to a QuizzesForNotification. The element
 * is opened as an object and decoded by the data mapper's quizzesForNotification field mapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class NextQuizzesDataFetcher implements ResponseReader.ListReader<NextQuizzesQuery.QuizzesForNotification> {

    public final NextQuizzesQuery.Data.DataMapper dataMapper;

    public NextQuizzesDataFetcher(NextQuizzesQuery.Data.DataMapper data) {
        this.dataMapper = data;
    }

    @Override
    public final NextQuizzesQuery.QuizzesForNotification read(ResponseReader.ListItemReader listItemReader) {
        // dataMapper is dereferenced only here, so a null mapper fails on the first element read.
        return listItemReader.readObject((ResponseReader.ObjectReader<NextQuizzesQuery.QuizzesForNotification>) r -> this.dataMapper.quizzesForNotificationFieldMapper.map(r));
    }
}
