/*
 * Lets a nested-object read use the quizOptionFragmentFieldMapper of a
 * QuizFragment.QuizOption.Fragments.Mapper: read hands the reader to that mapper and returns the
 * result as an Object.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizFragmentOptionReader implements ResponseReader.ObjectReader {
    public final QuizFragment.QuizOption.Fragments.Mapper optionHolder;

    public QuizFragmentOptionReader(QuizFragment.QuizOption.Fragments.Mapper optionHolder) {
        this.optionHolder = optionHolder;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return optionHolder.quizOptionFragmentFieldMapper.map(reader);
    }
}
