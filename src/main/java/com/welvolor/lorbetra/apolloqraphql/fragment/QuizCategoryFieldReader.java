package com.welvolor.lorbetra.apolloqraphql.fragment;

public final class QuizCategoryFieldReader implements s3.j_2.b_2 {
    public final QuizFragment.Category.Fragments.Mapper fragmentData;

    public QuizCategoryFieldReader(QuizFragment.Category.Fragments.Mapper fragmentData) {
        this.fragmentData = fragmentData;
    }

    @Override
    public final Object a(s3.j_2 reader) {
        return QuizCategory.QuizCategoryMapper.read(reader);
    }
}
