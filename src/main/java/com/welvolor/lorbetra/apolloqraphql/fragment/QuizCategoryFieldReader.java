/*
 * Lets a nested-object read use the quizCategoryFieldMapper held by a
 * QuizFragment.Category.Fragments.Mapper: read passes the reader straight to that mapper and
 * returns what it builds.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizCategoryFieldReader implements ResponseReader.ObjectReader {
    public final QuizFragment.Category.Fragments.Mapper fragmentData;

    public QuizCategoryFieldReader(QuizFragment.Category.Fragments.Mapper fragmentData) {
        this.fragmentData = fragmentData;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return fragmentData.quizCategoryFieldMapper.map(reader);
    }
}
