/*
 * Lets a nested-object read use the quizOptionFragmentFieldMapper of a
 * QuizFragment.SelectedOption.Fragments.Mapper: read hands the reader to that mapper and returns
 * the result as an untyped Object.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizFragmentOptionAltReader implements ResponseReader.ObjectReader {
    public final QuizFragment.SelectedOption.Fragments.Mapper optionHolder;

    public QuizFragmentOptionAltReader(QuizFragment.SelectedOption.Fragments.Mapper optionHolder) {
        this.optionHolder = optionHolder;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return optionHolder.quizOptionFragmentFieldMapper.map(reader);
    }
}
