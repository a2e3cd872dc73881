package com.welvolor.lorbetra.apolloqraphql.fragment;

public final class QuizFragmentOptionAltReader implements s3.j_2.b_2 {
    public final QuizFragment.SelectedOption.Fragments.Mapper optionHolder;

    public QuizFragmentOptionAltReader(QuizFragment.SelectedOption.Fragments.Mapper optionHolder) {
        this.optionHolder = optionHolder;
    }

    @Override
    public final Object a(s3.j_2 reader) {
        return QuizOptionFragment.QuizOptionFragmentMapper.read(reader);
    }
}
